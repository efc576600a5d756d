/*
 * Shares the page to WeChat Moments by passing the timeline scene to
 * WebViewActivity3.shareWebpage.
 */
package com.calranex.app.profile.magazineList;

import android.view.View;

import com.tencent.mm.sdk.openapi.SendMessageToWX;

class MomentsShareClickListener implements View.OnClickListener {
    final WebViewActivity3 activity;

    MomentsShareClickListener(WebViewActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareWebpage(SendMessageToWX.Req.WXSceneTimeline);
    }
}
