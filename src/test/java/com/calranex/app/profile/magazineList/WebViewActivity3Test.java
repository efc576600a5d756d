/*
 * Drives WebViewActivity3 through one magazine: it must load the public magazine page with an
 * Android device flag and hide its loading dialog at full progress. It must then copy the plain
 * link, send chat and moments requests and a Weibo intent that carry the link, and on back step
 * through web history before the close button finishes it. Requests to the chat service are read
 * from the private wxApi field, and the Weibo share is checked as a started WeiboReponse activity.
 */
package com.calranex.app.profile.magazineList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SaveCallback;
import com.calranex.app.R;
import com.calranex.app.profile.ProfileActivityTest;
import com.calranex.app.wxapi.WeiboReponse;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivity3Test {

    @Test
    public void magazinePageIsLoadedSharedAndLeft() {
        AVUser user = ProfileActivityTest.signUp("wanda");
        AVObject magazine = new AVObject("Magazine");
        // Saved first so the magazine has an object id, which the expected URL below is built
        // from.
        magazine.saveInBackground(new SaveCallback() {
            public void done(AVException e) {
            }
        });
        WebViewActivity3 activity = Robolectric.buildActivity(WebViewActivity3.class,
                new Intent().putExtra("magazine", magazine)).setup().get();
        // Shared links use this URL without a query string; only the loaded page adds
        // ?device=android.
        String url = "http://journal.example/articles/#/magazines/" + magazine.getObjectId();
        ShadowWebView page = shadowOf(activity.webView);
        assertEquals(url + "?device=android", page.getLastLoadedUrl());
        // A progress value of 100 is what must dismiss the loading dialog.
        page.getWebChromeClient().onProgressChanged(activity.webView, 100);
        assertFalse(activity.loadingDialog.isShowing());

        activity.findViewById(R.id.link_share).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("已经将文章的链接复制到您的剪贴板", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.wechat_share).performClick();
        activity.findViewById(R.id.moments_share).performClick();
        // Read by reflection because the field is private; its sentRequests list keeps requests in
        // click order.
        WXApiStandIn wxApi = ReflectionHelpers.getField(activity, "wxApi");
        // The index equals the scene: the chat button's request comes first with scene 0, and the
        // moments button's comes second with scene 1.
        for (int scene = 0; scene < 2; scene++) {
            SendMessageToWX.Req req = (SendMessageToWX.Req) wxApi.sentRequests.get(scene);
            assertEquals(scene, req.scene);
            assertEquals(url, req.message.mediaObject.webpageUrl);
            // Only the prefix is fixed: the signed-up username followed by " Daily/".
            assertTrue(req.message.title.startsWith("wanda Daily/"));
        }
        activity.findViewById(R.id.weibo_share).performClick();
        Intent weibo = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeiboReponse.class.getName(), weibo.getComponent().getClassName());
        assertTrue(weibo.getStringExtra("title").startsWith("wanda Daily/"));
        assertEquals("新鲜出炉，邀你围观！", weibo.getStringExtra("description"));
        assertEquals(url, weibo.getStringExtra("actionUrl"));

        // With history available, back goes back once inside the page and leaves the activity
        // open; only the close button finishes it.
        page.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.webview_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
