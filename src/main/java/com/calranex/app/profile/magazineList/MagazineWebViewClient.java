/*
 * Sets WebViewActivity3.loaded to true each time the web view finishes a page. Nothing in this
 * class sets it back to false.
 */
package com.calranex.app.profile.magazineList;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MagazineWebViewClient extends WebViewClient {
    final WebViewActivity3 activity;

    MagazineWebViewClient(WebViewActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.loaded = true;
    }
}
