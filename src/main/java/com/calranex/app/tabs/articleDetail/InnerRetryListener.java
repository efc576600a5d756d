/*
 * Hands every click to the held WebviewInnerActivity's reload method, so all retry behaviour lives
 * in that method.
 */
package com.calranex.app.tabs.articleDetail;

import android.view.View;

class InnerRetryListener implements View.OnClickListener {

    final WebviewInnerActivity activity;

    InnerRetryListener(WebviewInnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.reload();
    }
}
