/*
 * Close-button handler for the feedback screen; it passes the activity to ActivityFinisher.finish
 * instead of calling finish itself.
 */
package com.calranex.app.feedback;

import android.view.View;

import com.calranex.app.util.ActivityFinisher;

class CloseClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    CloseClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityFinisher.finish(activity);
    }
}
