/*
 * Finishes the held WebviewInnerActivity on any click, closing that screen; the clicked view is
 * never used.
 */
package com.calranex.app.tabs.articleDetail;

import android.view.View;

class InnerCloseListener implements View.OnClickListener {

    final WebviewInnerActivity activity;

    InnerCloseListener(WebviewInnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
