/*
 * Shows a feedback form with an email field, a text field, a send button, a close button and a
 * progress bar, all looked up from the layout in onCreate. Send and close clicks go to listener
 * objects built with this activity, and the back key goes through ActivityFinisher instead of the
 * default finish.
 */
package com.calranex.app.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calranex.app.R;
import com.calranex.app.util.ActivityFinisher;
import com.calranex.app.util.DelayedAction;

public class FeedbackActivity extends Activity {

    /**
     * These views are left package-private, so classes in this package that hold the activity can
     * reach them.
     */
    EditText emailField;
    EditText feedbackText;
    TextView sendButton;
    ImageView closeButton;
    ProgressBar progressBar;

    private void bindSendButton() {
        sendButton.setOnClickListener(new SendFeedbackClickListener(this));
    }

    @Override
    public void onBackPressed() {
        ActivityFinisher.finish(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_view);
        emailField = (EditText) findViewById(R.id.feedback_email);
        feedbackText = (EditText) findViewById(R.id.feedback_text);
        closeButton = (ImageView) findViewById(R.id.close_button);
        sendButton = (TextView) findViewById(R.id.send_feedback_text);
        progressBar = (ProgressBar) findViewById(R.id.feedback_progress_bar);

        // Focus goes to the email field first, before the delayed action is scheduled with this
        // activity.
        emailField.requestFocus();
        DelayedAction.schedule(this, 500);

        bindSendButton();
        closeButton.setOnClickListener(new CloseClickListener(this));
    }
}
