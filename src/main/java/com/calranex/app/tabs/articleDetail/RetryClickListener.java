/*
 * Hands each click to the held WebViewActivity's reloadArticle, so retry behaviour lives entirely
 * in that method.
 */
package com.calranex.app.tabs.articleDetail;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    RetryClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.reloadArticle();
    }
}
