/*
 * Moves the held WebViewActivity's web view one step forward in its browsing history on each
 * click, ignoring the clicked view.
 */
package com.calranex.app.tabs.articleDetail;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    ForwardClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.views.webView.goForward();
    }
}
