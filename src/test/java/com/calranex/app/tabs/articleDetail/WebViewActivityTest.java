/*
 * Covers the article reader WebViewActivity and the in-app browser WebviewInnerActivity. open
 * builds an article JSON around the given HTML and starts the reader with local history on. With
 * content, the reader rewrites asset paths and renders against the bundled www assets, saves the
 * article, speaks words sent from the page's JavaScript bridge, and shares through chat, Weibo and
 * the clipboard. On leaving, it writes a ReadingRecord for the signed-in user. With empty content,
 * it loads the sources endpoint, sends foreign links to the inner browser and offers retry, back
 * and close.
 */
package com.calranex.app.tabs.articleDetail;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;

import com.avos.avoscloud.*;
import com.calranex.app.*;
import com.calranex.app.profile.ProfileActivityTest;
import com.calranex.app.util.PrefsHelper;
import com.sina.weibo.sdk.api.share.*;
import com.tencent.mm.sdk.openapi.SendMessageToWX.Req;
import com.tencent.mm.sdk.openapi.WXApiStandIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * The sources path under the base URL that open sets; empty content loads SOURCES plus the
     * article id.
     */
    private static final String SOURCES = "http://api.reader.example/cfs/files/sources/";
    private static final String URL = "http://n.example/a1";

    /**
     * Sets the base URL first so the sources URL is predictable. orgH goes in as the number 600
     * but is read back from saved articles as the string "600".
     */
    private static WebViewActivity open(String content) throws Exception {
        ApiConfig.baseUrl = "http://api.reader.example/";
        String article = new org.json.JSONObject().put("_id", "a1").put("title", "T").put("description", "D")
                .put("url", URL).put("orgH", 600).put("content", content).toString();
        Intent intent = new Intent(getApplication(), WebViewActivity.class).putExtra("article", article)
                .putExtra("doAddToLocalHistory", true);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void contentIsShownSavedSpokenSharedAndRecorded() throws Exception {
        AVUser user = ProfileActivityTest.signUp("reader" + System.nanoTime());
        open("<p>").onBackPressed();
        String link = "<link rel=\"stylesheet\" type=\"text/css\" href=\"";
        var a = open(link + "/styles/originaltext.css\"><script src=\"/scripts/reader.js\">");
        var web = shadowOf(a.views.webView);
        assertEquals("file:///android_asset/www/", web.getLastLoadDataWithBaseURL().baseUrl);
        assertEquals(link + "styles/originaltext.css\"><script src=\"scripts/reader.js\">",
                web.getLastLoadDataWithBaseURL().data);
        // Throws if the script the page refers to is missing from the bundled assets.
        a.getAssets().open("www/scripts/reader.js").close();
        var saved = PrefsHelper.getSavedArticles(a);
        var s = saved.get(0);
        assertEquals(asList(1, "T", "D", "a1", "600"), asList(saved.size(), s.getString("title"),
                s.getString("detail"), s.getString("articleId"), s.getString("orgH")));
        // Reports a successful TTS init (status 0) before the bridge asks for a word to be spoken.
        shadowOf(a.tts).getOnInitListener().onInit(0);
        ((AndroidJsBridge) web.getJavascriptInterface("AndroidJsInterface")).playWord("seed");
        assertEquals(asList("seed"), shadowOf(a.tts).getSpokenTextList());
        a.views.wechatShare.performClick();
        a.views.momentsShare.performClick();
        a.views.weiboShare.performClick();
        a.views.linkShare.performClick();
        // Both share clients hang off the application object, so requests collect there in click
        // order: chat, then moments, then one Weibo request.
        var wx = ((WXApiStandIn) SeedApp.getInstance().getWxApi()).sentRequests;
        var m = (Req) wx.get(1);
        var w = ((SendMultiMessageToWeiboRequest) ((WeiboShareStandIn) SeedApp.getInstance().getWeiboShareApi())
                .sentRequests.get(0)).multiMessage.mediaObject;
        // One joined comparison: scenes 0 and 1, the chat title and description from the article,
        // and the Weibo title and link. The clipboard text is part of it too, and every link in it
        // is the article's original url.
        assertEquals("0 1 T D " + URL + " T " + URL + " " + URL, ((Req) wx.get(0)).scene + " " + m.scene + " "
                + m.message.title + " " + m.message.description + " " + m.message.mediaObject.webpageUrl + " "
                + w.title + " " + w.actionUrl + " "
                + a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        // Advances the main looper three seconds before the back press that should record the
        // reading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        a.onBackPressed();
        var records = new ArrayList<AVObject>();
        // The size assertion just below relies on done having already run by the time
        // findInBackground returns.
        new AVQuery<>("ReadingRecord").whereEqualTo("user", user).findInBackground(new FindCallback<AVObject>() {
            public void done(List<AVObject> found, AVException e) {
                records.addAll(found);
            }
        });
        assertEquals(1, records.size());
        assertEquals("a1", records.get(0).getString("articleId"));
    }

    @Test
    public void emptyContentLoadsTheSourceAndLinksRetryBackClose() throws Exception {
        var a = open("");
        var view = a.views.webView;
        var web = shadowOf(view);
        assertEquals(SOURCES + "a1", web.getLastLoadedUrl());
        var client = web.getWebViewClient();
        // Links under the sources path stay in this view (false); any other address is handed to
        // WebviewInnerActivity (true).
        assertFalse(client.shouldOverrideUrlLoading(view, SOURCES + "b2"));
        assertTrue(client.shouldOverrideUrlLoading(view, "http://o.example/"));
        var inner = shadowOf(a).getNextStartedActivity();
        assertEquals(WebviewInnerActivity.class.getName(), inner.getComponent().getClassName());
        assertEquals("http://o.example/", inner.getStringExtra("url"));
        web.setCanGoBack(true);
        a.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(a.isFinishing());
        // After a load error, the fail view appears. Tapping it hides the view and reloads, this
        // time from the article's url rather than the sources path.
        client.onReceivedError(view, -2, "", "");
        assertEquals(VISIBLE, a.views.loadFailView.getVisibility());
        a.views.loadFailView.performClick();
        assertEquals(GONE, a.views.loadFailView.getVisibility());
        assertEquals(URL, web.getLastLoadedUrl());
        a.views.closeButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void innerPageLoadsFailsRetriesAndCloses() {
        var intent = new Intent(getApplication(), WebviewInnerActivity.class).putExtra("url", URL);
        var a = Robolectric.buildActivity(WebviewInnerActivity.class, intent).setup().get();
        var web = shadowOf(a.webView);
        assertEquals(URL, web.getLastLoadedUrl());
        web.getWebViewClient().onReceivedError(a.webView, -2, "", URL);
        assertEquals(VISIBLE, a.loadFailView.getVisibility());
        // Loading a different page first shows that retry reloads the stored URL, not just the
        // last page shown.
        a.webView.loadUrl("about:blank");
        a.loadFailView.performClick();
        assertEquals(GONE, a.loadFailView.getVisibility());
        assertEquals(URL, web.getLastLoadedUrl());
        a.findViewById(R.id.webview_close).performClick();
        assertTrue(a.isFinishing());
    }
}
