/*
 * Runnable, posted after a page finishes, that reports the WebView's current content height,
 * reaching the view through the client's webView field.
 */
package react.webview;

class ContentHeightReporter implements Runnable {
final WebViewEventClient client;

        ContentHeightReporter(WebViewEventClient client) {
        this.client = client;
        }

@Override
public void run() {
        client.webView.notifyHeightChanged(client.webView.getContentHeight());
        }
        }
