/*
 * Copies each page title the web view reports into the held WebviewInnerActivity's title through
 * setTitle; InnerWebChromeClient builds on this class.
 */
package com.calranex.app.tabs.articleDetail;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class InnerTitleChromeClient extends WebChromeClient {

    final WebviewInnerActivity activity;

    InnerTitleChromeClient(WebviewInnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.setTitle(title);
    }
}
