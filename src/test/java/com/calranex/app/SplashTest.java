/*
 * Checks the splash screen: splash2 shows the splash logo and splash1 the onboarding image, and
 * after two seconds of main-looper time the screen is finishing and has started MainActivity.
 */
package com.calranex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void showsLogoAndGifThenOpensMain() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(R.drawable.splash_logo, shadowOf(splash.splash2.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.onboarding, shadowOf(splash.splash1.getDrawable()).getCreatedFromResId());
        // Advances the paused main looper by 2000 ms so delayed posts due by then run without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
