/*
 * Runnable that reports the content height when run; EventWebView posts it one second after
 * construction.
 */
package react.webview;

class InitialHeightReporter implements Runnable{

  final EventWebView webView;

  InitialHeightReporter(EventWebView webView) {
    this.webView = webView;
  }

  @Override
  public void run() {
    webView.notifyHeightChanged(webView.getContentHeight());
  }
}
