/*
 * Tests FloatingWindow started from a plain-text share intent: it takes a URL from the shared
 * text, lets a signed-in user pick tags, and posts the URL, user id, tags and token to the parse
 * endpoint. Each test points the API base URL at a local MockWebServer. The helpers build the
 * window from an intent, find a tag view by its text, and click confirm and then poll until the
 * spinner hides.
 */
package com.calranex.app.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calranex.app.ApiConfig;
import com.calranex.app.MainActivity;
import com.calranex.app.R;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import java.net.URLDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import react.UserInfoStorage;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest {

    /**
     * JUnit creates a new test instance per test method, so each test gets its own server.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        // Requests built from ApiConfig.baseUrl go to the local server for the rest of the test.
        ApiConfig.baseUrl = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static FloatingWindow share(String action, String text) {
        Intent intent = new Intent(action).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        return Robolectric.buildActivity(FloatingWindow.class, intent).setup().get();
    }

    private static FloatingWindow signedIn() {
        // Saves user u1 with token t1 before the window is built, and shares text that has a URL
        // between other words.
        UserInfoStorage.saveUserInfo(RuntimeEnvironment.getApplication(), "u1", "t1");
        return share(Intent.ACTION_SEND, "看 http://example.com/a 吧");
    }

    private static TextView tag(FloatingWindow w, String name) {
        ViewGroup flow = w.findViewById(R.id.flow_layout);
        for (int i = 0; i < flow.getChildCount(); i++) {
            View v = flow.getChildAt(i);
            if (v instanceof TextView && name.equals(((TextView) v).getText().toString())) return (TextView) v;
        }
        return null;
    }

    private static void confirmAndWait(FloatingWindow w) throws Exception {
        w.findViewById(R.id.confirm_button).performClick();
        assertEquals(View.VISIBLE, w.progressSpinner.getVisibility());
        // Polls up to 250 times at 20 ms each, about 5 seconds in total, and idles the main looper
        // each time so posted callbacks can run and hide the spinner.
        for (int i = 0; i < 250 && w.progressSpinner.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, w.progressSpinner.getVisibility());
    }

    @Test
    public void signedInUserTagsAndPostsTheSharedUrl() throws Exception {
        FloatingWindow w = signedIn();
        // Every tag in a new TagList must have a matching view.
        for (Tag t : new TagList()) {
            assertTrue(tag(w, t.getName()) != null);
        }
        int grey = w.getResources().getColor(R.color.seedLightGrey);
        TextView other = tag(w, "其他");
        // Before any pick, 其他 is drawn in white; after two other tags are picked it turns light
        // grey.
        assertEquals(0xFFFFFFFF, other.getCurrentTextColor());
        tag(w, "科技").performClick();
        tag(w, "音乐").performClick();
        assertEquals(grey, other.getCurrentTextColor());

        server.enqueue(new MockResponse().setBody("{\"articleId\":\"a\",\"collectionArticleId\":\"c\"}"));
        confirmAndWait(w);
        RecordedRequest r = server.takeRequest();
        assertEquals("POST /parse HTTP/1.1", r.getRequestLine());
        // The form body is URL-decoded before the comparison; the tags appear comma-joined in the
        // order they were clicked.
        assertEquals("url=http://example.com/a&userId=u1&tags=科技,音乐&access_token=t1",
                URLDecoder.decode(r.getBody().readUtf8(), "UTF-8"));

        w.findViewById(R.id.go_to_seed).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        assertTrue(w.isFinishing());
        // The finishing flag is cleared so the next assertion proves that continue_with_app
        // finishes the window on its own.
        shadowOf(w).resetIsFinishing();
        w.findViewById(R.id.continue_with_app).performClick();
        assertTrue(w.isFinishing());
    }

    @Test
    public void badShareOrNoUserIsRefused() {
        // Text without a URL finishes the window with the URL无效 toast.
        assertTrue(share(Intent.ACTION_SEND, "没有链接").isFinishing());
        assertEquals("URL无效", ShadowToast.getTextOfLatestToast());
        // A non-SEND action finishes the window with the 分享失败 toast even when the text is a valid
        // URL.
        assertTrue(share(Intent.ACTION_VIEW, "http://example.com").isFinishing());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // No user is saved in this test, and go_to_seed still leads to MainActivity.
        FloatingWindow w = share(Intent.ACTION_SEND, "http://example.com");
        w.findViewById(R.id.go_to_seed).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedPostsToastAndCancelCloses() throws Exception {
        FloatingWindow w = signedIn();
        // The three confirms meet three failures: a 500 status, a reply with an empty articleId,
        // and, on the third try, a base URL on port 1 of localhost where no server was started.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"articleId\":\"\",\"collectionArticleId\":\"c\"}"));
        for (int i = 0; i < 3; i++) {
            if (i == 2) ApiConfig.baseUrl = "http://127.0.0.1:1/";
            ShadowToast.reset();
            confirmAndWait(w);
            // Every failure must show the same 网路请求失败 toast; the reset before each try keeps an
            // earlier toast from satisfying the check.
            assertEquals("网路请求失败", ShadowToast.getTextOfLatestToast());
        }
        // After only failures, go_to_seed is not in the layout, whereas it is present after the
        // successful post in the first test.
        assertTrue(w.findViewById(R.id.go_to_seed) == null);
        w.findViewById(R.id.cancel_button).performClick();
        assertTrue(w.isFinishing());
    }
}
