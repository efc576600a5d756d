/*
 * Runnable that reports the content height when run; EventWebView posts it two seconds after
 * construction.
 */
package react.webview;

class DelayedHeightReporter implements Runnable{

  final EventWebView webView;

  DelayedHeightReporter(EventWebView webView) {
    this.webView = webView;
  }

  @Override
  public void run() {
    webView.notifyHeightChanged(webView.getContentHeight());
  }
}
