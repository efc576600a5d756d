/*
 * Shares the magazine to the WeChat timeline by reusing MagazineWechatShareListener.share with the
 * timeline scene, so both share buttons build the same message and both set shared.
 */
package com.calranex.app.tabs.createMagazine;

import android.view.View;

import com.tencent.mm.sdk.openapi.SendMessageToWX;

class MagazineMomentsShareListener implements View.OnClickListener {
    final MagazineActivity activity;

    MagazineMomentsShareListener(MagazineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MagazineWechatShareListener.share(activity, SendMessageToWX.Req.WXSceneTimeline);
    }
}
