/*
 * Handles a completed HTTP exchange on the UI thread. It hides the spinner, then shows the success
 * view only for a 200 reply whose JSON has a non-empty articleId and collectionArticleId. Anything
 * else gets the failure toast and leaves the tag picker open.
 */
package com.calranex.app.extension;

import android.view.View;
import android.widget.Toast;

import com.squareup.okhttp.Response;

import org.json.JSONObject;

class ResponseRunnable implements Runnable {
    final ResponseCallback callback;
    final Response response;

    ResponseRunnable(ResponseCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.window.progressSpinner.setVisibility(View.GONE);
        if (response.code() == 200) {
            try {
                // Reading the body, parsing the JSON or a missing key throws, and the catch turns
                // that into the same failure toast.
                JSONObject jsonObject = new JSONObject(response.body().string());
                String articleId = jsonObject.getString("articleId");
                String collectionArticleId = jsonObject.getString("collectionArticleId");

                if ("".equals(articleId) || "".equals(collectionArticleId)) {
                    Toast.makeText(callback.window, "网路请求失败", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(callback.window, "网路请求失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached only when both ids are present and non-empty.
            callback.window.setContentView(callback.window.createSuccessView());
        } else {
            Toast.makeText(callback.window, "网路请求失败", Toast.LENGTH_SHORT).show();
        }
    }
}
