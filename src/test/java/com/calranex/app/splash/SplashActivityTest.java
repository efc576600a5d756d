/*
 * Checks the two splash paths of SplashActivity, chosen by whether a splash ad image is cached.
 * Creating MainActivity triggers the download from ApiConfig.baseUrl, which each test points at a
 * local MockWebServer. A body that is not an image leaves no cached file, while a real PNG gives a
 * decodable bitmap. Timing is driven by advancing the paused main looper.
 */
package com.calranex.app.splash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calranex.app.ApiConfig;
import com.calranex.app.MainActivity;
import com.calranex.app.R;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashActivityTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, started and
     * shut down around it.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        // Must be set before any activity is built, since the download reads the base URL.
        ApiConfig.baseUrl = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Queues body as the response, creates MainActivity to trigger the fetch, and blocks until the
     * request arrives. It then sleeps a second so the download has time to finish before the cache
     * is checked.
     */
    private void download(byte[] body) throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(body)));
        Robolectric.buildActivity(MainActivity.class).create();
        server.takeRequest();
        Thread.sleep(1000);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void withoutCachedAdTheGifSplashShowsThenFinishes() throws Exception {
        download("not an image".getBytes());
        assertFalse(ApiConfig.getSplashImageTarget().exists());

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(activity.gifFragment.isVisible());
        assertNull(activity.adFragment);
        // Finishing falls between 2100 and 2200 ms of looper time: the activity is still open
        // after 2100 and finished after 100 more.
        idle(2100);
        assertFalse(activity.isFinishing());
        idle(100);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadedAdIsRevealedAfterTheSplashAndFinishesOrIsTapped() throws Exception {
        download(Files.readAllBytes(Paths.get("src/main/res/drawable/seed_logo.png")));
        assertNotNull(ApiConfig.getSplashBitmap());

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With an ad cached, the plain splash fragment shows first and the ad fragment starts
        // hidden; after 500 ms they swap.
        assertTrue(activity.splashFragment.isVisible());
        assertTrue(activity.adFragment.isHidden());
        idle(500);
        assertTrue(activity.splashFragment.isHidden());
        assertTrue(activity.adFragment.isVisible());
        assertFalse(activity.isFinishing());
        // A further 3000 ms, 3500 in all, is enough for the ad stage to finish the activity.
        idle(3000);
        assertTrue(activity.isFinishing());

        SplashActivity tapped = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Tapping the ad image finishes the activity at once, without waiting for the timer.
        tapped.adFragment.getView().findViewById(R.id.splash_img).performClick();
        assertTrue(tapped.isFinishing());
    }
}
