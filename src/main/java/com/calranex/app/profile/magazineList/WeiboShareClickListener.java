/*
 * Passes a tap on the Weibo share button to WebViewActivity3.shareToWeibo.
 */
package com.calranex.app.profile.magazineList;

import android.view.View;

class WeiboShareClickListener implements View.OnClickListener {
    final WebViewActivity3 activity;

    WeiboShareClickListener(WebViewActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareToWeibo();
    }
}
