/*
 * Copies page loading progress into the article screen's progress bar and hides the bar when
 * progress reaches 100.
 */
package com.calranex.app.tabs.articleDetail;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ArticleWebChromeClient extends WebChromeClient {

    final ArticleViews views;

    ArticleWebChromeClient(WebViewActivity activity, ArticleViews views) {
        this.views = views;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The value is set before the check, so the bar shows 100 as it is hidden;
        // ArticleWebViewClient also hides it when loading fails.
        views.progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            views.progressBar.setVisibility(View.GONE);
        }
    }
}
