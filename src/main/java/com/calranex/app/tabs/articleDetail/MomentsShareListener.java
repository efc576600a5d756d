/*
 * Shares the current article through ArticleShareHelper with the WeChat timeline scene;
 * WechatShareListener makes the same call with the session scene.
 */
package com.calranex.app.tabs.articleDetail;

import android.view.View;

import com.tencent.mm.sdk.openapi.SendMessageToWX;

class MomentsShareListener implements View.OnClickListener {

    final WebViewActivity activity;

    MomentsShareListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ArticleShareHelper.shareToWechat(activity, SendMessageToWX.Req.WXSceneTimeline);
    }
}
