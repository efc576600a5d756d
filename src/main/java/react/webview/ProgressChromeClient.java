/*
 * Passes page load progress on to JS. While loading, it also sends the content height once that
 * exceeds the view's height, and sends the back and forward state once progress passes 90.
 */
package react.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {

  final EventWebView webView;

  ProgressChromeClient(EventWebView webView) {
    super();
    this.webView = webView;
  }


  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    webView.notifyProgress(newProgress);
    if (webView.getContentHeight() > webView.getHeight()) {
      webView.notifyHeightChanged(webView.getContentHeight());
    }
    // For example, 95 or 100 sends changeStep, but 90 does not.
    if (newProgress > 90) {
      webView.notifyStepChanged(view.canGoBack(), view.canGoForward());
    }
  }
}
