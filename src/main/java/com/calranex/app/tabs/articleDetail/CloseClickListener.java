/*
 * Closes the held WebViewActivity by calling finish on any click; the clicked view itself is never
 * used.
 */
package com.calranex.app.tabs.articleDetail;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    CloseClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
