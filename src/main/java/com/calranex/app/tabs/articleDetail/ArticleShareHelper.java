/*
 * Static helpers for the article detail screen. They keep a local list of saved articles in
 * preferences, upload a reading record with the time spent, and share the article link to WeChat
 * with the app logo as thumbnail.
 */
package com.calranex.app.tabs.articleDetail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SaveCallback;
import com.calranex.app.R;
import com.calranex.app.SeedApp;
import com.calranex.app.model.Article;
import com.calranex.app.util.PrefsHelper;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

class ArticleShareHelper {

    /**
     * Moves the article to the end of the saved list. Earlier entries with the same articleId are
     * removed first, so each article appears once and the latest save comes last.
     */
    static void record(Activity activity, Article article) {
        // The list is changed in place, so it must support remove and add.
        List<JSONObject> savedArticles = PrefsHelper.getSavedArticles(activity);
        for (Iterator<JSONObject> it = savedArticles.iterator(); it.hasNext(); ) {
            if (article.getId().equals(it.next().getString("articleId"))) {
                it.remove();
            }
        }
        JSONObject saved = new JSONObject();
        saved.put("title", article.getTitle());
        saved.put("detail", article.getDescription());
        saved.put("articleId", article.getId());
        // Copied from the article JSON through Article.get, so a key the article lacks is saved as
        // an empty string.
        for (String key : new String[] {"sourceType", "imageUrl", "orgH", "orgW", "linkDomain", "pubDate"}) {
            saved.put(key, article.get(key));
        }
        savedArticles.add(saved);
        // The whole list is written back as one JSON string under savedArticles, replacing the
        // earlier value.
        PrefsHelper.setValue(activity, "savedArticles", JSON.toJSONString(savedArticles));
    }

    /**
     * This overload is chosen by parameter type; instead of touching local storage, it uploads a
     * ReadingRecord for the current user.
     */
    static void record(Date startTime, Article article) {
        AVObject record = new AVObject("ReadingRecord");
        record.put("user", AVUser.getCurrentUser());
        record.put("articleId", article.getId());
        record.put("startTime", startTime);
        // Duration in milliseconds from startTime to now; for example, a start 90 seconds ago
        // stores 90000.
        record.put("duration", new Date().getTime() - startTime.getTime());
        record.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                // Failures are only logged under the ReadingRecord tag, and the caller is not
                // told.
                if (e != null) {
                    Log.e("ReadingRecord", e.getMessage());
                }
            }
        });
    }

    static Bitmap logo(Activity activity) {
        // The cast requires seed_logo to be a bitmap drawable.
        return ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.seed_logo)).getBitmap();
    }

    static void shareToWechat(WebViewActivity activity, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = activity.article.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = activity.article.getTitle();
        msg.description = activity.article.getDescription();
        msg.setThumbImage(logo(activity));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time makes the transaction id differ from one request to the next.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // scene picks the destination, such as a chat or Moments, as the magazine share buttons
        // do.
        req.scene = scene;
        SeedApp.getInstance().getWxApi().sendReq(req);
    }
}
