/*
 * Exercises RegistrationActivity, which switches between a login fragment and a sign-up fragment,
 * against the AVOS user API. The first test signs up with an avatar picked through a content
 * chooser, logs out, then checks the error toasts for an empty sign-up and a wrong login before
 * logging in. Each success must start MainActivity and finish. The second test covers a null
 * picker result, the two-press back exit that logs the user out, and callbacks that arrive after
 * destroy.
 */
package com.calranex.app.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.avos.avoscloud.AVUser;
import com.calranex.app.MainActivity;
import com.calranex.app.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /**
     * Idling the main looper runs whatever the click posted, such as fragment transactions or
     * callbacks, so assertions see the settled state.
     */
    private static void click(Activity activity, int button) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Both success paths must hand over to MainActivity and finish, so back cannot return to the
     * form.
     */
    private static void assertOpensMain(Activity activity) {
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signsUpThenLogsIn() {
        RegistrationActivity signup = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        type(signup, R.id.login_username, "sam");
        // The username typed on the login form is carried over into the sign-up form.
        click(signup, R.id.login_signup);
        assertEquals("sam", ((EditText) signup.findViewById(R.id.signup_username)).getText().toString());
        click(signup, R.id.signup_cancel);
        assertTrue(signup.loginFragment.isVisible());
        click(signup, R.id.login_signup);
        Uri avatar = Uri.parse("file:///avatar.png");
        click(signup, R.id.signup_avatar);
        ShadowActivity.IntentForResult pick = shadowOf(signup).getNextStartedActivityForResult();
        // Compared as one joined string: the chooser must ask for any image under request code
        // 6709.
        assertEquals(Intent.ACTION_GET_CONTENT + " image/* 6709",
                pick.intent.getAction() + " " + pick.intent.getType() + " " + pick.requestCode);
        // Delivering the picked URI as the result is what the avatar stored on submit comes from.
        shadowOf(signup).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(avatar));
        type(signup, R.id.signup_password, "pw");
        click(signup, R.id.signup_submit);
        assertEquals("sam", AVUser.getCurrentUser().getUsername());
        assertEquals(avatar.toString(), AVUser.getCurrentUser().getString("avatar"));
        assertOpensMain(signup);

        AVUser.logOut();
        RegistrationActivity login = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        click(login, R.id.login_signup);
        // An empty sign-up submit must toast a missing-username error and leave nobody signed in.
        click(login, R.id.signup_submit);
        assertEquals("Username is missing or empty.", ShadowToast.getTextOfLatestToast());
        assertNull(AVUser.getCurrentUser());
        click(login, R.id.signup_cancel);
        // Empty login fields give a mismatch toast, and the activity stays open.
        click(login, R.id.login_submit);
        assertEquals("The username and password mismatch.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        type(login, R.id.login_username, "sam");
        type(login, R.id.login_password, "pw");
        click(login, R.id.login_submit);
        assertEquals("sam", AVUser.getCurrentUser().getUsername());
        assertOpensMain(login);
    }

    @Test
    public void secondBackWithinTwoSecondsLogsOutAndLeaves() {
        ActivityController<RegistrationActivity> controller =
                Robolectric.buildActivity(RegistrationActivity.class).setup();
        RegistrationActivity activity = controller.get();
        // A RESULT_OK with null data under the avatar request code must only be logged under the
        // AVAnalytics tag, and the test carries on.
        activity.onActivityResult(6709, Activity.RESULT_OK, null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AVAnalytics");
        assertEquals("RegistrationActivity onActivityResult, result was null", logs.get(logs.size() - 1).msg);
        activity.onBackPressed();
        assertEquals("再按一次退出登陆", ShadowToast.getTextOfLatestToast());
        // A press 2000 ms after the first no longer counts as the second press, so the activity
        // stays open and the prompt starts again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // A press straight after the previous one falls inside the window, so it logs out and
        // finishes.
        activity.onBackPressed();
        assertNull(AVUser.getCurrentUser());
        assertTrue(activity.isFinishing());
        controller.destroy();
        // Callbacks delivered after destroy with null results must return without throwing.
        new LoginCallback(activity.loginFragment).done(null, null);
        new SignupCallback(new SignupInfoFragment()).done(null);
    }
}
