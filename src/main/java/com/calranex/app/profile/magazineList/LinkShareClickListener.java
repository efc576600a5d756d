/*
 * Passes a tap on the link-share button to WebViewActivity3.copyLink.
 */
package com.calranex.app.profile.magazineList;

import android.view.View;

class LinkShareClickListener implements View.OnClickListener {
    final WebViewActivity3 activity;

    LinkShareClickListener(WebViewActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.copyLink();
    }
}
