/*
 * Submits a shared link to the backend's parse endpoint as a form-encoded POST, and holds a touch
 * listener that several views reuse for pressed-text styling. The call is asynchronous: it returns
 * at once, and the outcome arrives only through the supplied callback on an OkHttp worker thread.
 */
package com.calranex.app.extension;

import android.view.View;

import com.calranex.app.ApiConfig;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

public class ArticleApi {
    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    /**
     * One listener instance is shared by every view that sets it, which works because
     * TextStyleTouchListener keeps no state.
     */
    public static View.OnTouchListener textTouchListener = new TextStyleTouchListener();

    public static void postArticle(String userId, String url, String tags, String accessToken, Callback callback) {
        OkHttpClient client = new OkHttpClient();
        String apiUrl = ApiConfig.baseUrl + "parse";

        RequestBody formBody = new FormEncodingBuilder()
                .add("url", url)
                .add("userId", userId)
                .add("tags", tags)
                .add("access_token", accessToken)
                .build();

        Request request = new Request.Builder()
                .url(apiUrl)
                .post(formBody)
                .build();

        client.newCall(request).enqueue(callback);
    }
}
