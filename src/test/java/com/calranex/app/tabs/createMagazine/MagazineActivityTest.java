/*
 * Follows MagazineActivity from assembling a magazine to sharing or deleting it. Saved articles
 * are seeded in preferences, and when the page finishes loading the activity pushes a JSON payload
 * through a JavaScript URL: the username, the magazine index and the articles with some keys
 * renamed. onData names and saves the magazine for the current user, after which chat and Weibo
 * shares carry its public link. With a share marked cancelled, back keeps the activity open, and
 * delete removes the magazine and finishes.
 */
package com.calranex.app.tabs.createMagazine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.calranex.app.R;
import com.calranex.app.SeedApp;
import com.calranex.app.profile.ProfileActivityTest;
import com.calranex.app.util.PrefsHelper;
import com.calranex.app.wxapi.WeiboReponse;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXApiStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MagazineActivityTest {

    /**
     * The magazine travels as the createdMagazine extra; each call builds a new activity.
     */
    private MagazineActivity start(AVObject magazine) {
        return Robolectric.buildActivity(MagazineActivity.class,
                new Intent().putExtra("createdMagazine", magazine)).setup().get();
    }

    /**
     * Returns the latest alert dialog after checking it is on screen; used for both the exit and
     * the delete confirmation.
     */
    private static AlertDialog exitDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void pageGetsTheMagazineWhichIsSavedSharedAndDeleted() {
        AVUser user = ProfileActivityTest.signUp("maria");
        // One saved article in its stored form; its detail and articleId must reach the page as
        // description and _id.
        PrefsHelper.setValue(RuntimeEnvironment.getApplication(), "savedArticles", "[{title:'T',detail:'D',"
                + "articleId:'a1',sourceType:'s',imageUrl:'i',orgH:'1',orgW:'2',linkDomain:'l',pubDate:'p'}]");
        AVObject magazine = new AVObject("Magazine");
        magazine.put("index", "7");
        MagazineActivity activity = start(magazine);

        ShadowWebView page = shadowOf(activity.webView);
        assertEquals("https://reader.example/articles/#/magazines", page.getLastLoadedUrl());
        // Finishing the first load makes the activity load a JavaScript URL whose call argument,
        // between the first '(' and the last ')', is the payload JSON.
        page.getWebViewClient().onPageFinished(activity.webView, page.getLastLoadedUrl());
        String js = page.getLastLoadedUrl();
        JSONObject sent = JSON.parseObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
        assertEquals("maria", sent.getString("username"));
        assertEquals("7", sent.getString("index"));
        assertEquals(JSON.parseObject("{title:'T',description:'D',_id:'a1',sourceType:'s',imageUrl:'i',"
                + "orgH:'1',orgW:'2',linkDomain:'l',pubDate:'p'}"), sent.getJSONArray("articles").get(0));

        activity.onBackPressed();
        AlertDialog dialog = exitDialog();
        // The first dialog option only dismisses the dialog.
        dialog.findViewById(R.id.dialog_text_1).performClick();
        assertFalse(dialog.isShowing());

        // onData takes the title from the page and saves the magazine with the current user, which
        // gives it the object id used in the share URL.
        activity.onData("Weekly");
        assertSame(user, magazine.get("user"));
        assertEquals("Weekly", magazine.get("title"));
        String url = "http://journal.example/articles/#/magazines/" + magazine.getObjectId();

        activity.findViewById(R.id.magazine_wechat_share).performClick();
        activity.findViewById(R.id.magazine_moments_share).performClick();
        List<BaseReq> requests = ((WXApiStandIn) SeedApp.getInstance().getWxApi()).sentRequests;
        for (int scene = 0; scene < 2; scene++) {
            SendMessageToWX.Req req = (SendMessageToWX.Req) requests.get(scene);
            assertEquals(scene, req.scene);
            assertEquals(url, req.message.mediaObject.webpageUrl);
            // The chat title must equal what buildMagazineName() returns.
            assertEquals(activity.buildMagazineName(), req.message.title);
        }
        activity.findViewById(R.id.magazine_weibo_share).performClick();
        Intent weibo = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeiboReponse.class.getName(), weibo.getComponent().getClassName());
        assertEquals(url, weibo.getStringExtra("actionUrl"));
        // After sharing, back finishes directly.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        MagazineActivity cancelled = start(magazine);
        // The shared flag is set by hand and a cancelled Weibo result is stored, so back must not
        // finish.
        cancelled.shared = true;
        PrefsHelper.setValue(cancelled, "shareMagazineCancelResult", "cancelled");
        cancelled.onBackPressed();
        assertFalse(cancelled.isFinishing());
        cancelled.deleteButton.performClick();
        // The second dialog option deletes the magazine, which clears its object id, and finishes.
        exitDialog().findViewById(R.id.dialog_text_2).performClick();
        assertNull(magazine.getObjectId());
        assertTrue(cancelled.isFinishing());
    }
}
