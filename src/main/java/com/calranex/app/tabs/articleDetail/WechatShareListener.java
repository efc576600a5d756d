/*
 * Shares the current article through ArticleShareHelper with the WeChat session (chat) scene;
 * MomentsShareListener is the timeline counterpart.
 */
package com.calranex.app.tabs.articleDetail;

import android.view.View;

import com.tencent.mm.sdk.openapi.SendMessageToWX;

class WechatShareListener implements View.OnClickListener {

    final WebViewActivity activity;

    WechatShareListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ArticleShareHelper.shareToWechat(activity, SendMessageToWX.Req.WXSceneSession);
    }
}
