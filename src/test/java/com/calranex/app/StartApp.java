/*
 * Walks through app startup under Robolectric: it launches the package's launch activity, prints
 * the React Native module and view names, then launches the activity that one started and lists
 * its fragments. It asserts nothing, and all output goes to standard output.
 */
package com.calranex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactInstanceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start, in Robolectric, its host: mvn -q test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calranex.app");
        Activity main = launch(intent);
        ReactInstanceManager host = ((ReactActivity) main).getReactInstanceManager();
        System.out.println("React Native modules: " + host.getNativeModules().keySet());
        System.out.println("React Native views: " + host.getViewManagers().keySet());
        // The cast requires the second activity to be a FragmentActivity; any other type makes the
        // test fail with ClassCastException.
        Activity over = launch(shadowOf(main).getNextStartedActivity());
        for (Fragment fragment : ((FragmentActivity) over).getSupportFragmentManager().getFragments()) {
            System.out.println("  showing " + fragment.getClass().getSimpleName());
        }
    }

    private static Activity launch(Intent intent) throws Exception {
        System.out.println("started " + intent.getComponent().getClassName());
        // The class is loaded by name from the intent's component, so any app activity can be
        // built this way; a class that is not an Activity fails in asSubclass.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
