/*
 * Drives the SeedWebView manager and the EventWebView it creates: props and commands from
 * JavaScript, calls from page script through the AndroidJsInterface bridge object, and the
 * WebViewClient callbacks. Each event the view sends to JavaScript is taken from the front of
 * jsCalls by sent(), in order. The closing empty-list check therefore proves that no other events
 * were sent.
 */
package react.webview;

import static org.junit.Assert.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;

import com.calranex.app.ApiConfig;
import com.facebook.react.bridge.JavaOnlyArray;

import java.util.*;

import org.junit.Test;

import react.ReactHost;

public class SeedWebViewManagerTest extends ReactHost {

    /**
     * Created anew for each test instance, with the next view tag as its id.
     */
    EventWebView web = (EventWebView) host.createView("SeedWebView");

    /**
     * kv[0] is the event name and the rest are key, value pairs. For example, sent("onPlayWord",
     * "word", "apple") expects {eventName: onPlayWord, word: apple}.
     */
    void sent(Object... kv) {
        Map<Object, Object> event = new HashMap<>(Map.of("eventName", kv[0]));
        for (int i = 1; i < kv.length; i += 2) {
            event.put(kv[i], kv[i + 1]);
        }
        assertEquals(List.of("receiveEvent", web.getId(), "topChange", event), jsCalls.remove(0));
    }

    @Test
    public void propsCommandsBridgeAndPageEvents() throws Exception {
        var shadow = shadowOf(web);
        String html = "<p>50% #1 中</p>";
        host.setProp("SeedWebView", web, "html", html);
        // The html prop is loaded as base64 data. The sample holds %, # and a non-ASCII character,
        // which must come back unchanged after decoding as UTF-8.
        assertEquals(html, new String(Base64.decode(shadow.getLastLoadData().data, 0), UTF_8));
        host.setProp("SeedWebView", web, "url", "http://a/");
        assertEquals("http://a/", shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory("1");
        shadow.pushEntryToHistory("2");
        host.sendCommand("SeedWebView", web, "goBack", null);
        host.sendCommand("SeedWebView", web, "goForward", null);
        // The product is 1 only when goBack and goForward were each invoked exactly once.
        assertEquals(1, shadow.getGoBackInvocations() * shadow.getGoForwardInvocations());
        host.sendCommand("SeedWebView", web, "injectJavascript", JavaOnlyArray.of("f()"));
        assertEquals("javascript:f()", shadow.getLastLoadedUrl());

        JsBridge bridge = (JsBridge) shadow.getJavascriptInterface("AndroidJsInterface");
        bridge.playWord("apple");
        bridge.shareSentence("A line.");
        bridge.collectWord("pear");
        // The four bridge calls queue their events in call order; the height reported here is 0.
        bridge.onHeightChanged();
        sent("onPlayWord", "word", "apple");
        sent("onShareSentence", "content", "A line.");
        sent("onCollectWord", "word", "pear");
        sent("height", "height", 0);

        host.setProp("SeedWebView", web, "injectedJavaScript", "g()");
        var client = shadow.getWebViewClient();
        // Finishing a page loads the injectedJavaScript prop as a javascript: URL. It then emits
        // height, changeStep with the history state, and onLoadingFinish, in that order.
        client.onPageFinished(web, "http://a/");
        assertEquals("javascript:g()", shadow.getLastLoadedUrl());
        sent("height", "height", 0);
        sent("changeStep", "canGoBack", true, "canGoForward", false);
        sent("onLoadingFinish");
        client.onReceivedError(web, -2, "offline", "http://a/");
        sent("onLoadingError");
        String source = ApiConfig.baseUrl + "cfs/files/sources/1.mp3";
        assertTrue(client.shouldOverrideUrlLoading(web, source));
        sent("overrideUrlLoading", "url", source);
        assertFalse(client.shouldOverrideUrlLoading(web, "http://a/3"));
        assertEquals(List.of(), jsCalls);
    }
}
