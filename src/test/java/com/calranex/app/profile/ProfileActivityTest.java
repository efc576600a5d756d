/*
 * Exercises ProfileActivity: each of the four rows shows its pane in place of the profile fragment
 * and back restores it, a final back finishes the activity, pause and resume refresh the shown
 * username, and picking an image sets the user's avatar. Native graphics mode lets the picked PNG
 * decode into a real drawable.
 */
package com.calranex.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SignUpCallback;
import com.calranex.app.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileActivityTest {

    /**
     * Starts a background sign-up and returns the user at once; the empty callback discards any
     * error, so the test neither waits for nor checks the result.
     */
    public static AVUser signUp(String name) {
        AVUser user = new AVUser();
        user.setUsername(name);
        user.setPassword("pw");
        user.signUpInBackground(new SignUpCallback() {
            public void done(AVException e) {
            }
        });
        return user;
    }

    @Test
    public void profileLeadsToEachPaneAndBackAndRefreshesOnResume() throws Exception {
        AVUser user = signUp("paul");
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity activity = controller.get();
        Fragment[] panes = {activity.avatarFragment, activity.magazineListFragment,
                activity.profileInfoFragment, activity.accountFragment};
        int[] rows = {R.id.profile_avatar, R.id.profile_magazines, R.id.profile_info, R.id.profile_account};
        // Rows and panes are paired by index: clicking rows[i] must show panes[i] and hide the
        // profile fragment, and back must bring the profile fragment back.
        for (int i = 0; i < panes.length; i++) {
            assertTrue(panes[i].isHidden());
            activity.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(panes[i].isVisible());
            assertTrue(activity.profileFragment.isHidden());
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.profileFragment.isVisible());
        }
        // With no pane open, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        File png = new File(activity.getFilesDir(), "a.png");
        // Copies the app logo into the files directory so the picker result points at a real image
        // file.
        Files.copy(Paths.get("src/main/res/drawable/seed_logo.png"), png.toPath());
        user.setUsername("paula");
        // The name was changed after the screen was built, so the updated text proves the profile
        // fragment refreshes on resume.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = activity.profileFragment.getView().findViewById(R.id.profile_username);
        assertEquals("paula", name.getText().toString());

        activity.avatarFragment.getView().performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT + " image/* 6709",
                pick.intent.getAction() + " " + pick.intent.getType() + " " + pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The returned file URI is stored as the user's avatar string, and the avatar view must
        // now hold a drawable.
        assertEquals(Uri.fromFile(png).toString(), user.getString("avatar"));
        assertNotNull(((ImageView) activity.avatarFragment.getView()).getDrawable());
        controller.recreate();
        // After recreate, the new activity's support fragment manager must hold exactly five
        // fragments, one more than the four panes listed above.
        assertEquals(5, controller.get().getSupportFragmentManager().getFragments().size());
    }
}
