/*
 * Shares the page into a WeChat chat by passing the session scene to shareWebpage; only the scene
 * differs from the Moments handler.
 */
package com.calranex.app.profile.magazineList;

import android.view.View;

import com.tencent.mm.sdk.openapi.SendMessageToWX;

class WechatShareClickListener implements View.OnClickListener {
    final WebViewActivity3 activity;

    WechatShareClickListener(WebViewActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareWebpage(SendMessageToWX.Req.WXSceneSession);
    }
}
