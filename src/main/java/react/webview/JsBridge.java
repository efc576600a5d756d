/*
 * Takes calls from page scripts and turns each one into the matching EventWebView notification.
 */
package react.webview;

import android.webkit.JavascriptInterface;

/**
 * Methods in this class can be called from JavaScript
 */
class JsBridge {
  final EventWebView webView;

  JsBridge(EventWebView webView) {
    this.webView = webView;
  }

  @JavascriptInterface
  public void playWord(String word) {
    webView.notifyPlayWord(word);
  }

  @JavascriptInterface
  public void onHeightChanged() {
    // Takes no argument and reads the height from the WebView itself.
    webView.notifyHeightChanged(webView.getContentHeight());
  }

  @JavascriptInterface
  public void shareSentence(String content) {
    webView.notifyShareSentence(content);
  }

  @JavascriptInterface
  public void collectWord(String content) {
    webView.notifyCollectWord(content);
  }
}
