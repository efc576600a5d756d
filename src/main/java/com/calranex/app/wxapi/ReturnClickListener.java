/*
 * Finishes the WeiboReponse screen on any click, closing it and returning to the activity that
 * started it.
 */
package com.calranex.app.wxapi;

import android.view.View;

class ReturnClickListener implements View.OnClickListener {
    final WeiboReponse activity;

    ReturnClickListener(WeiboReponse activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
