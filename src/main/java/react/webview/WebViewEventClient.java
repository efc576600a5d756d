/*
 * Page-level WebView callbacks. It sends links to the API's source-file path to JS instead of
 * loading them and reports load errors. On each finished page it runs the injected script, then
 * sends height, navigation state and a load-finished event.
 */
package react.webview;

import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calranex.app.ApiConfig;

class WebViewEventClient extends WebViewClient {


  final EventWebView webView;

  WebViewEventClient(EventWebView webView) {
    super();
    this.webView = webView;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // The match can be anywhere in the URL. For example, baseUrl + "cfs/files/sources/abc" goes to
    // JS as overrideUrlLoading, and returning true stops the WebView from loading it.
    if (url.contains(ApiConfig.baseUrl + "cfs/files/sources/")) {
      webView.notifyUrlOverride(url);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    super.onReceivedError(view, errorCode, description, failingUrl);
    webView.notifyLoadingError();
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    if (webView.injectedJavaScript != null) {
      view.loadUrl("javascript:" + webView.injectedJavaScript);
    }
    webView.notifyHeightChanged(webView.getContentHeight());
    // The height is sent now and again one second later, to catch changes after the first report.
    new Handler().postDelayed(new ContentHeightReporter(this), 1000);
    webView.notifyStepChanged(view.canGoBack(), view.canGoForward());
    webView.notifyLoadingFinished();
  }
}
