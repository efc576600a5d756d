/*
 * Checks the launch path: the package's launch intent resolves to MainActivity, which runs inside
 * SeedApp, registers itself as the singleton instance, shares its React context with SeedApp, and
 * starts SplashActivity. The module and view manager sets are compared exactly, so adding or
 * renaming any native module or view manager means updating these lists.
 */
package com.calranex.app;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calranex.app.splash.SplashActivity;
import com.facebook.react.ReactInstanceManager;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherHostsEveryModuleAndViewAndShowsTheSplash() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calranex.app");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertTrue(activity.getApplication() instanceof SeedApp);
        assertSame(activity, MainActivity.getInstance());
        ReactInstanceManager host = activity.getReactInstanceManager();
        // The React context held by the instance manager must be the same object that SeedApp
        // returns statically.
        assertSame(host.getCurrentReactContext(), SeedApp.getReactContext());
        assertEquals(new HashSet<>(asList("AlertDialogAndroid", "AudioPlayer", "ImagePicker", "LeanNotification",
                "Share", "QQGroup", "ThirdPartLogin", "SecretStrings", "NativeLocalStorageManager", "Bundle")),
                host.getNativeModules().keySet());
        // Keys are the names returned by each manager's getName, for example
        // ScrollAwareSwipeLayout from its manager.
        assertEquals(new HashSet<>(asList("SeedWebView", "ScrollAwareSwipeLayout", "ReactCamera")),
                host.getViewManagers().keySet());
        // Right after setup, the next activity MainActivity started must be the splash screen.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
