/*
 * Drives the app's React Native modules and view managers the way JavaScript would, through the
 * host's instance manager, and checks what each one does to storage, files, dialogs, speech, the
 * camera view and the swipe layout. Each test either calls a module method by its registered name
 * with callMethod or builds a view with createView. It then reads the result from app classes,
 * Robolectric shadows or jsCalls, the ordered record of everything native code sent to JavaScript.
 * Event checks compare the whole jsCalls list, so they pass only if nothing else was sent earlier
 * in the same test.
 */
package react;

import static android.media.AudioManager.STREAM_MUSIC;
import static android.view.MotionEvent.*;
import static android.view.View.MeasureSpec.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance;

import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.*;

import com.calranex.app.*;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.QRCodeWriter;
import com.squareup.okhttp.mockwebserver.*;

import java.nio.file.*;
import java.util.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import react.camera.CameraPreview;
import react.swipe.ScrollAwareSwipeLayout;

public class ReactAppPackageTest extends ReactHost {

    /**
     * The second save omits "token", and the stored token is then expected to be an empty string
     * rather than keep "t1", while the user id stays "u1".
     */
    @Test
    public void userInfoSavesUserIdAndTokenOrAnEmptyToken() throws Exception {
        var map = new JavaOnlyMap();
        map.put("userId", "u1");
        map.put("token", "t1");
        host.callMethod("NativeLocalStorageManager", "saveUserInfo", map);
        assertEquals("t1", UserInfoStorage.getUserToken(activity));
        map.remove("token");
        host.callMethod("NativeLocalStorageManager", "saveUserInfo", map);
        assertEquals("u1", UserInfoStorage.getUserId(activity));
        assertEquals("", UserInfoStorage.getUserToken(activity));
    }

    /**
     * The first download stores "bundle". The second response declares Content-Length 9 but sends
     * only the 3 bytes of "new" and then disconnects, so that download fails. A freshly built
     * activity must still point at the file holding "bundle".
     */
    @Test
    public void bundleIsDownloadedIntoTheAppFiles() throws Exception {
        var server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("bundle"));
        server.start();
        // The base URL is a static field, so it stays pointed at this mock server after the test.
        ApiConfig.baseUrl = server.url("/").toString();
        // Null means the host runs the bundle packed with the app, so no download has taken effect
        // yet.
        assertNull(host.getJSBundleFile());
        host.callMethod("Bundle", "download");
        assertEquals("/index.android.bundle", server.takeRequest().getPath());
        server.enqueue(new MockResponse().setBody("new").setHeader("Content-Length", 9)
                .setSocketPolicy(SocketPolicy.DISCONNECT_AT_END));
        host.callMethod("Bundle", "download");
        server.shutdown();
        // The stub ReactActivity asks getJSBundleFile() once, in onCreate, so a new activity shows
        // which file the app now chooses after both downloads.
        var again = Robolectric.buildActivity(MainActivity.class).setup().get().getReactInstanceManager();
        assertEquals("bundle", Files.readString(Path.of(again.getJSBundleFile())));
    }

    /**
     * Looks the id up in the latest dialog Robolectric recorded; an id that dialog lacks gives
     * null.
     */
    static TextView text(int id) {
        return getLatestAlertDialog().findViewById(id);
    }

    /**
     * Arguments run message, a flag, left label, right label, left callback, right callback.
     * Tapping left runs its callback and closes the first dialog. The second dialog, with a false
     * flag and null left label, hides the left button. Its right button still calls back after the
     * module dismisses it, so taps ends as "left right".
     */
    @Test
    public void alertDialogShowsTextsTapsCallBackAndDismiss() throws Exception {
        var taps = new StringBuilder();
        Callback left = args -> taps.append("left "), right = args -> taps.append("right");
        host.callMethod("AlertDialogAndroid", "show", "Sure?", true, "No", "Yes", left, right);
        assertEquals("Sure?", text(R.id.dialog_message).getText());
        assertEquals("Yes", text(R.id.dialog_text_right).getText());
        text(R.id.dialog_text_left).performClick();
        assertFalse(getLatestAlertDialog().isShowing());
        host.callMethod("AlertDialogAndroid", "show", "Ok?", false, null, "Yes", left, right);
        assertEquals(View.GONE, text(R.id.dialog_text_left).getVisibility());
        host.callMethod("AlertDialogAndroid", "dismiss");
        assertFalse(getLatestAlertDialog().isShowing());
        text(R.id.dialog_text_right).performClick();
        assertEquals("left right", taps.toString());
    }

    /**
     * At music volume 0 the module shows the muted-phone toast and creates no speech engine. At
     * volume 5 it creates one engine, speaks in English once that engine reports init, and reuses
     * the same instance for the next word.
     */
    @Test
    public void audioPlayerToastsWhenMutedElseSpeaksInEnglishOnOneEngine() throws Exception {
        var audio = activity.getSystemService(AudioManager.class);
        audio.setStreamVolume(STREAM_MUSIC, 0, 0);
        host.callMethod("AudioPlayer", "PlayAudioWithText", "apple");
        assertEquals("当前手机处于静音状态", ShadowToast.getTextOfLatestToast());
        assertNull(getLastTextToSpeechInstance());
        audio.setStreamVolume(STREAM_MUSIC, 5, 0);
        host.callMethod("AudioPlayer", "PlayAudioWithText", "apple");
        TextToSpeech tts = getLastTextToSpeechInstance();
        // The init listener is fired here by hand with SUCCESS before checking what was spoken and
        // in which language.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("apple", shadowOf(tts).getLastSpokenText());
        assertEquals(Locale.ENGLISH, shadowOf(tts).getCurrentLanguage());
        // The engine is already initialized, so the second word is spoken on the same instance
        // with no further init call.
        host.callMethod("AudioPlayer", "PlayAudioWithText", "pear");
        assertSame(tts, getLastTextToSpeechInstance());
        assertEquals("pear", shadowOf(tts).getLastSpokenText());
    }

    /**
     * An all-zero frame must produce no event. A 400x400 QR code painted into the frame must then
     * produce exactly one onBarCodeRead event carrying its text.
     */
    @Test
    public void cameraSendsTheTextOfAQrCodeInAFrame() throws Exception {
        var view = (FrameLayout) host.createView("ReactCamera");
        var preview = (CameraPreview) view.getChildAt(0);
        // A 640x480 YUV 4:2:0 frame holds 307200 luminance bytes followed by 153600 chroma bytes,
        // 460800 in all.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        // Every byte is zero, so the luminance plane is uniformly dark and holds no code. The
        // camera argument is null.
        preview.onPreviewFrame(frame, null);
        assertEquals(List.of(), jsCalls);
        var qr = new QRCodeWriter().encode("seed://word", BarcodeFormat.QR_CODE, 400, 400);
        for (int i = 0; i < 400 * 400; i++) {
            // Only luminance bytes are written. Pixel i sits at row i/400 and column i%400, which
            // is offset row*640+col in the 640-wide plane; for example, i=401 lands at offset 641.
            // A set module becomes 0 (dark) and a clear one becomes -1, that is 0xFF (bright).
            frame[i / 400 * 640 + i % 400] = (byte) (qr.get(i % 400, i / 400) ? 0 : -1);
        }
        preview.onPreviewFrame(frame, null);
        assertEquals(List.of(List.of("receiveEvent", view.getId(), "topChange",
                Map.of("eventName", "onBarCodeRead", "data", "seed://word"))), jsCalls);
    }

    /**
     * Touches down at y=10 and moves to y=200 10 ms later, a 190-pixel downward drag. It returns
     * whether the layout intercepts that move, which means it takes the gesture as a pull.
     */
    boolean pulled(ScrollAwareSwipeLayout layout) {
        layout.onInterceptTouchEvent(obtain(0, 0, ACTION_DOWN, 50, 10, 0));
        return layout.onInterceptTouchEvent(obtain(0, 10, ACTION_MOVE, 50, 200, 0));
    }

    @Test
    public void swipeLayoutSendsRefreshIsNotPulledWhileRefreshingOrScrolledDown() throws Exception {
        var layout = (ScrollAwareSwipeLayout) host.createView("ScrollAwareSwipeLayout");
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // invoked directly, standing in for a completed pull. It must emit topSwipeRefresh with an
        // empty map.
        var listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        assertEquals(List.of(List.of("receiveEvent", layout.getId(), "topSwipeRefresh", Map.of())), jsCalls);

        var content = new FrameLayout(activity);
        var scrollView = new ScrollView(activity);
        var tall = new View(activity);
        tall.setMinimumHeight(1000);
        scrollView.addView(tall);
        content.addView(scrollView);
        // The content wraps a ScrollView with a 1000-pixel child in a 400-pixel window, so it can
        // scroll. Measuring and laying out at 400x400 gives the views the real sizes the pull
        // checks depend on.
        layout.addView(content, 0);
        int spec = makeMeasureSpec(400, EXACTLY);
        layout.measure(spec, spec);
        layout.layout(0, 0, 400, 400);
        assertTrue(pulled(layout));
        // Releasing the finished pull leaves the layout refreshing. It refuses the next pull until
        // JavaScript sets refreshing to false.
        layout.onTouchEvent(obtain(0, 20, ACTION_UP, 50, 400, 0));
        assertFalse(pulled(layout));
        host.setProp("ScrollAwareSwipeLayout", layout, "refreshing", false);
        assertTrue(pulled(layout));
        // Once the scroll view is scrolled down by 50, a downward drag is left to it instead of
        // starting a pull.
        scrollView.setScrollY(50);
        assertFalse(pulled(layout));
    }
}
