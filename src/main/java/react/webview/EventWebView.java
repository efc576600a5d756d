/*
 * WebView for React Native that passes page, navigation and page-script activity to JS as
 * "topChange" events on its own view id, each told apart by an eventName. The constructor installs
 * WebViewEventClient, ProgressChromeClient and a JsBridge that page scripts reach as
 * "AndroidJsInterface"; those helpers call the notify methods here. Content height is reported
 * from timers one and two seconds after creation, from page finish, from progress updates and from
 * page scripts.
 */
package react.webview;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/**
 * Supply `onLoadingFinish` callback
 * Support JavaScript calling through `playWord`, `onHeightChanged`, `shareSentence` and `collectWord`
 */
public class EventWebView extends WebView {

  /**
   * Script run after each page finishes loading, where null means none. It is set from the
   * injectedJavaScript prop and read by WebViewEventClient.onPageFinished.
   */
  String injectedJavaScript;

  public EventWebView(Context context) {
    super(context);
    WebSettings webSettings = getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setUserAgentString("seedAppAndroid");
    setWebViewClient(new WebViewEventClient(this));
    setWebChromeClient(new ProgressChromeClient(this));
    addJavascriptInterface(new JsBridge(this), "AndroidJsInterface");
    // new Handler() binds to the constructing thread's Looper. Both reports are timed from
    // construction, not from page load, so they can report 0 if nothing has loaded yet.
    new Handler().postDelayed(new InitialHeightReporter(this), 1000);
    new Handler().postDelayed(new DelayedHeightReporter(this), 2000);
  }

  public void notifyLoadingFinished() {
    // getContext() is cast to ReactContext, so the view must be created with a React context, as
    // SeedWebViewManager does.
    final WritableMap event = Arguments.createMap();
    event.putString("eventName", "onLoadingFinish");
    ((ReactContext) getContext())
      .getJSModule(RCTEventEmitter.class)
      .receiveEvent(getId(), "topChange", event);
  }

  public void notifyLoadingError() {
    final WritableMap event = Arguments.createMap();
    event.putString("eventName", "onLoadingError");
    ((ReactContext) getContext())
      .getJSModule(RCTEventEmitter.class)
      .receiveEvent(getId(), "topChange", event);
  }

  public void notifyShareSentence(String content) {
    final WritableMap event = Arguments.createMap();
    event.putString("eventName", "onShareSentence");
    event.putString("content", content);
    ((ReactContext) getContext())
      .getJSModule(RCTEventEmitter.class)
      .receiveEvent(getId(), "topChange", event);
  }

  public void notifyPlayWord(String word) {
    final WritableMap event = Arguments.createMap();
    event.putString("eventName", "onPlayWord");
    event.putString("word", word);
    ((ReactContext) getContext())
      .getJSModule(RCTEventEmitter.class)
      .receiveEvent(getId(), "topChange", event);
  }

  public void notifyCollectWord(String content) {
    final WritableMap event = Arguments.createMap();
    event.putString("eventName", "onCollectWord");
    // The collected text is sent under the key "word", as in onPlayWord.
    event.putString("word", content);
    ((ReactContext) getContext())
      .getJSModule(RCTEventEmitter.class)
      .receiveEvent(getId(), "topChange", event);
  }

  public void notifyUrlOverride(String url) {
    final WritableMap event = Arguments.createMap();
    // Sent for URLs that WebViewEventClient intercepts and does not load.
    event.putString("eventName", "overrideUrlLoading");
    event.putString("url", url);
    ((ReactContext) getContext())
      .getJSModule(RCTEventEmitter.class)
      .receiveEvent(getId(), "topChange", event);
  }

  public void notifyStepChanged(boolean canGoBack, boolean canGoForward) {
    final WritableMap event = Arguments.createMap();
    event.putString("eventName", "changeStep");
    event.putBoolean("canGoBack", canGoBack);
    event.putBoolean("canGoForward", canGoForward);
    ((ReactContext) getContext())
      .getJSModule(RCTEventEmitter.class)
      .receiveEvent(getId(), "topChange", event);
  }

  public void notifyProgress(int progress) {
    final WritableMap event = Arguments.createMap();
    event.putString("eventName", "progress");
    event.putInt("progress", progress);
    ((ReactContext) getContext())
      .getJSModule(RCTEventEmitter.class)
      .receiveEvent(getId(), "topChange", event);
  }

  /**
   * Called from many places, often with an unchanged value; every call reaches JS.
   */
  public void notifyHeightChanged(int height) {
    final WritableMap event = Arguments.createMap();
    event.putString("eventName", "height");
    event.putInt("height", height);
    ((ReactContext) getContext())
      .getJSModule(RCTEventEmitter.class)
      .receiveEvent(getId(), "topChange", event);
  }

  public void setInjectedJavaScript(String injectedJavaScript) {
    // Applies from the next page finish; the current page does not run it.
    this.injectedJavaScript = injectedJavaScript;
  }
}
