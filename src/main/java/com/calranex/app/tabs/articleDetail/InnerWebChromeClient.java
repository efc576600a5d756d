/*
 * Adds progress display to the inherited title copying: each progress value is written to the
 * activity's progressBar, and the bar is hidden once progress reaches 100.
 */
package com.calranex.app.tabs.articleDetail;

import android.view.View;
import android.webkit.WebView;

class InnerWebChromeClient extends InnerTitleChromeClient {

    InnerWebChromeClient(WebviewInnerActivity activity) {
        super(activity);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
