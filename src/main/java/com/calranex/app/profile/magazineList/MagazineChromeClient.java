/*
 * Closes the magazine screen's loading dialog once the web view reports full progress.
 */
package com.calranex.app.profile.magazineList;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MagazineChromeClient extends WebChromeClient {
    final WebViewActivity3 activity;

    MagazineChromeClient(WebViewActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Only an exact value of 100 dismisses it; any lower progress value leaves the dialog
        // showing.
        if (newProgress == 100) {
            activity.loadingDialog.dismiss();
        }
    }
}
