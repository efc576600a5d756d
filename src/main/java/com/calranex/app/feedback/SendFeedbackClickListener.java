/*
 * Send-button handler that reads the email and feedback text and stops if either is empty.
 * Otherwise it saves them as a Feedback object in the background, and FeedbackSaveCallback handles
 * the result.
 */
package com.calranex.app.feedback;

import android.view.View;
import android.widget.Toast;

import com.avos.avoscloud.AVObject;

class SendFeedbackClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    SendFeedbackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String email = activity.emailField.getText().toString();
        String content = activity.feedbackText.getText().toString();
        // Only text that is exactly empty is rejected; a value made only of spaces passes.
        if ("".equals(email) || "".equals(content)) {
            Toast.makeText(activity, "请填写邮箱和反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress bar is shown before the asynchronous save starts, and the callback hides it
        // again if the save fails.
        activity.progressBar.setVisibility(View.VISIBLE);
        AVObject feedback = new AVObject("Feedback");
        feedback.put("email", email);
        feedback.put("content", content);
        feedback.saveInBackground(new FeedbackSaveCallback(activity));
    }
}
