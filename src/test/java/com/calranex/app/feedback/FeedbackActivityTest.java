package com.calranex.app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.calranex.app.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private static List<AVObject> saved(String email) {
        // findInBackground returns straight away, so the assertions depend on the callback having
        // already filled this list.
        final List<AVObject> found = new ArrayList<>();
        new AVQuery<>("Feedback").whereEqualTo("email", email).findInBackground(new FindCallback<AVObject>() {
            public void done(List<AVObject> objects, AVException e) {
                found.addAll(objects);
            }
        });
        return found;
    }

    @Test
    public void sendsFeedbackWithBothFieldsOnly() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is not shown at first; 500 ms of main-looper time must bring it up on the
        // email field.
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        assertTrue(activity.emailField.isFocused());

        activity.emailField.setText("ann@example.com");
        activity.sendButton.performClick();
        // Email alone is refused with a toast; nothing is saved and the screen stays open.
        assertEquals("请填写邮箱和反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(saved("ann@example.com").isEmpty());
        assertFalse(activity.isFinishing());

        activity.feedbackText.setText("Great app");
        activity.sendButton.performClick();
        // With both fields filled, progress shows, the content is saved under that email, and the
        // screen finishes.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals("Great app", saved("ann@example.com").get(0).getString("content"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeAndBackFinish() {
        FeedbackActivity closed = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        closed.findViewById(R.id.close_button).performClick();
        assertTrue(closed.isFinishing());
        FeedbackActivity back = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Back and the close button both finish the screen.
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }
}
