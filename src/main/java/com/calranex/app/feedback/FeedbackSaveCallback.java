/*
 * Completion handler for saving feedback. On success it closes the feedback activity through
 * ActivityFinisher; on failure it hides the progress bar and shows the error message in a toast.
 */
package com.calranex.app.feedback;

import android.view.View;
import android.widget.Toast;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;
import com.calranex.app.util.ActivityFinisher;

class FeedbackSaveCallback extends SaveCallback {
    final FeedbackActivity activity;

    FeedbackSaveCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(AVException e) {
        if (e == null) {
            ActivityFinisher.finish(activity);
        } else {
            // The spinner shown by SendFeedbackClickListener is hidden here only on failure,
            // because on success the screen closes.
            activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
