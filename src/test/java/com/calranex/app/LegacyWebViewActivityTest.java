/*
 * Robolectric tests for the two legacy reader screens. The first drives WebViewActivity through
 * its initial load, the four share buttons, an outside link that opens WebViewActivity2 on the
 * source URL, and a network error followed by a retry. The second checks that WebViewActivity2 on
 * its own loads its URL and recovers after an error.
 */
package com.calranex.app;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;

import com.sina.weibo.sdk.api.share.*;
import com.tencent.mm.sdk.openapi.SendMessageToWX.Req;
import com.tencent.mm.sdk.openapi.WXApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LegacyWebViewActivityTest {

    /**
     * Source URL the reader is expected to pass to WebViewActivity2 for article a1; the second
     * test also loads it directly.
     */
    private static final String SOURCE = "http://api.articles.example/cfs/files/sources/a1";

    @Test
    public void legacyReaderLoadsSharesOpensTheSourceAndRetries() {
        Intent intent = new Intent(getApplication(), WebViewActivity.class).putExtra("_id", "a1")
                .putExtra("title", "T").putExtra("description", "D");
        var a = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        var web = shadowOf(a.myWebView);
        // The reader loads the android route for the _id extra, not the articles route that
        // sharing uses.
        String android = "http://articles.example/articles/#/android/a1";
        assertEquals(android, web.getLastLoadedUrl());
        a.wechatShareView.performClick();
        a.momentsShareView.performClick();
        a.weiboShareView.performClick();
        a.linkShareView.performClick();
        var wx = ((WXApiStandIn) a.api).sentRequests;
        // Second recorded WeChat request, from the moments button; the first came from the chat
        // button.
        var m = (Req) wx.get(1);
        var w = ((SendMultiMessageToWeiboRequest) ((WeiboShareStandIn) a.mWeiboShareAPI).sentRequests.get(0))
                .multiMessage.mediaObject;
        String url = "http://articles.example/articles/#/articles/a1";
        // A single string checks everything at once: scenes 0 then 1, the extras' title and
        // description, and the articles route used as the WeChat link, the Weibo link and the
        // clipboard text, with T as the Weibo title.
        assertEquals("0 1 T D " + url + " T " + url + " " + url, ((Req) wx.get(0)).scene + " " + m.scene + " "
                + m.message.title + " " + m.message.description + " " + m.message.mediaObject.webpageUrl + " "
                + w.title + " " + w.actionUrl + " "
                + a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals("已经将文章的链接复制到您的剪贴板", ShadowToast.getTextOfLatestToast());
        var client = web.getWebViewClient();
        // A link to another host is intercepted: the client returns true and starts
        // WebViewActivity2 instead of navigating in place.
        assertTrue(client.shouldOverrideUrlLoading(a.myWebView, "http://o.example/"));
        Intent source = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity2.class.getName(), source.getComponent().getClassName());
        assertEquals(SOURCE, source.getStringExtra("articleUrl"));
        // The error callback alone must show networkErrorView without opening the dialog.
        client.onReceivedError(a.myWebView, -2, "", android);
        assertEquals(VISIBLE, a.networkErrorView.getVisibility());
        assertFalse(a.dialog.isShowing());
        // A blank page is loaded first, so the next URL check can only pass if the retry reloaded
        // the android route.
        a.myWebView.loadUrl("about:blank");
        a.networkErrorView.performClick();
        assertEquals(GONE, a.networkErrorView.getVisibility());
        assertEquals(android, web.getLastLoadedUrl());
    }

    @Test
    public void sourcePageLoadsAndRetriesAfterAnError() {
        Intent intent = new Intent(getApplication(), WebViewActivity2.class).putExtra("articleUrl", SOURCE);
        var a = Robolectric.buildActivity(WebViewActivity2.class, intent).setup().get();
        var web = shadowOf(a.mWebView);
        assertEquals(SOURCE, web.getLastLoadedUrl());
        web.getWebViewClient().onReceivedError(a.mWebView, -2, "", SOURCE);
        assertEquals(VISIBLE, a.networkErrorView.getVisibility());
        // Same blank-page step as above, so the final check proves the retry reloaded SOURCE.
        a.mWebView.loadUrl("about:blank");
        a.networkErrorView.performClick();
        assertEquals(GONE, a.networkErrorView.getVisibility());
        assertEquals(SOURCE, web.getLastLoadedUrl());
    }
}
