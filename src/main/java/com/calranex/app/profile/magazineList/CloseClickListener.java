/*
 * Close button for the magazine web page screen; unlike the feedback close handler, it calls
 * finish on WebViewActivity3 directly.
 */
package com.calranex.app.profile.magazineList;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final WebViewActivity3 activity;

    CloseClickListener(WebViewActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
