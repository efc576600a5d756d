/*
 * Keeps article source pages inside the article web view and opens every other link in
 * WebviewInnerActivity. On a load error it hides the progress bar and shows the load-failure view.
 */
package com.calranex.app.tabs.articleDetail;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calranex.app.ApiConfig;

class ArticleWebViewClient extends WebViewClient {

    final WebViewActivity activity;
    final ArticleViews views;

    ArticleWebViewClient(WebViewActivity activity, ArticleViews views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // URLs containing the prefix built by Article.getFullArticleUrl load in place; returning
        // false lets the web view handle them itself.
        if (url.contains(ApiConfig.baseUrl + "cfs/files/sources/")) {
            return false;
        }
        Intent intent = new Intent(activity, WebviewInnerActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
        // Returning true stops this web view from loading the link, because it has been opened in
        // the new activity instead.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        views.progressBar.setVisibility(View.GONE);
        views.loadFailView.setVisibility(View.VISIBLE);
    }
}
