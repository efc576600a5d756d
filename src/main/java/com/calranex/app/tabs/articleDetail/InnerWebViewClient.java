/*
 * Handles load failures reported through the four-argument error callback by hiding the activity's
 * progress bar and showing its loadFailView, so the failure screen replaces the loading indicator.
 */
package com.calranex.app.tabs.articleDetail;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class InnerWebViewClient extends WebViewClient {

    final WebviewInnerActivity activity;

    InnerWebViewClient(WebviewInnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.progressBar.setVisibility(View.GONE);
        activity.loadFailView.setVisibility(View.VISIBLE);
    }
}
