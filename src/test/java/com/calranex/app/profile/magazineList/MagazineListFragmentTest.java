/*
 * Checks that the profile screen's magazine list shows only the signed-in user's magazines, and
 * that tapping a row starts WebViewActivity3 with that magazine as an extra. It also checks that a
 * find callback arriving after the fragment is removed still refills the list. Magazines are saved
 * through the AVOS cloud client, the activity is built with Robolectric, and the list fragment is
 * found by type among the activity's fragments.
 */
package com.calranex.app.profile.magazineList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.calranex.app.profile.ProfileActivity;
import com.calranex.app.profile.ProfileActivityTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MagazineListFragmentTest {

    /**
     * Saves a Magazine owned by user with the given title and returns the same object, so the test
     * can check identity against the extra passed on a tap.
     */
    private static AVObject magazine(AVUser user, String title) {
        AVObject magazine = new AVObject("Magazine");
        magazine.put("user", user);
        magazine.put("title", title);
        magazine.saveInBackground();
        return magazine;
    }

    @Test
    public void listsTheUsersMagazinesAndOpensTheTappedOne() {
        AVUser user = ProfileActivityTest.signUp("mona");
        magazine(user, "A");
        // Owned by a new, unsaved user, so the list must leave it out: three magazines are saved
        // but two rows are expected.
        magazine(new AVUser(), "B");
        AVObject second = magazine(user, "C");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        MagazineListFragment pane = null;
        // Keeps the last MagazineListFragment found; if none is attached, pane stays null and
        // reading its list throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MagazineListFragment) {
                pane = (MagazineListFragment) fragment;
            }
        }
        ListView list = pane.magazineList;
        assertEquals(2, list.getAdapter().getCount());
        // The adapter holds titles: A sits at position 0 and C at position 1, so the user's
        // magazines keep their save order.
        assertEquals("C", list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity3.class.getName(), opened.getComponent().getClassName());
        assertSame(second, opened.getParcelableExtra("magazine"));
        activity.getSupportFragmentManager().beginTransaction().remove(pane).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        // The callback is run by hand with one result after removal, and a count of 1 shows it
        // still refills the adapter of a detached fragment.
        new MagazinesFoundCallback(pane).done(List.of(second), null);
        assertEquals(1, list.getAdapter().getCount());
    }
}
