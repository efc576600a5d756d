/*
 * On click, builds a Weibo multi-message for the current article and sends it through the app-wide
 * Weibo share API held by SeedApp. The message pairs a webpage card (title, description, logo
 * thumbnail, link) with a text post built from the article title.
 */
package com.calranex.app.tabs.articleDetail;

import android.view.View;

import com.calranex.app.SeedApp;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.utils.Utility;

class WeiboShareListener implements View.OnClickListener {

    final WebViewActivity activity;

    WeiboShareListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WebpageObject mediaObject = new WebpageObject();
        // Each share gets a freshly generated identifier for its webpage object.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = activity.article.getTitle();
        mediaObject.description = activity.article.getDescription();
        mediaObject.setThumbImage(ArticleShareHelper.logo(activity));
        mediaObject.actionUrl = activity.article.getUrl();

        TextObject textObject = new TextObject();
        // The text is a fixed hashtag line, then a newline, then the title with the account
        // mention appended directly, so a title T ends the post with T@SampleAccount.
        textObject.text = "#Seed-发现不一般# \n" + activity.article.getTitle() + "@SampleAccount";

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.mediaObject = mediaObject;
        weiboMessage.textObject = textObject;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The transaction tag is the current time in milliseconds.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        SeedApp.getInstance().getWeiboShareApi().sendRequest(activity, request);
    }
}
