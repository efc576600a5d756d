/*
 * View manager that registers EventWebView with React Native as "SeedWebView". It applies the url,
 * html and injectedJavaScript props to the view and handles three numbered commands: go back, go
 * forward and run a script.
 */
package react.webview;

import android.util.Base64;
import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.nio.charset.Charset;
import java.util.Map;

public class SeedWebViewManager extends SimpleViewManager {

    @Override
    public View createViewInstance(final ThemedReactContext context) {
        return createWebView(context);
    }

    @Override
    public void receiveCommand(View root, int commandId, ReadableArray args) {
        executeCommand((EventWebView) root, commandId, args);
    }

    @Override
    public String getName() {
        return "SeedWebView";
    }

    private EventWebView webView;

    private ThemedReactContext themedContext;

    public EventWebView createWebView(ThemedReactContext context) {
        themedContext = context;
        webView = new EventWebView(context);
        return webView;
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        // JS sends commands by these ids, and executeCommand must use the same numbers: 1 is back,
        // 2 is forward, 3 is inject.
        return MapBuilder.of(
                "goBack", 1,
                "goForward", 2,
                "injectJavascript", 3
                );
    }

    public void executeCommand(EventWebView root, int commandId, ReadableArray args) {
        if (commandId == 1) {
            // With no history entry in that direction, the command does nothing.
            if (root.canGoBack()) {
                root.goBack();
            }
        } else if (commandId == 2) {
            if (root.canGoForward()) {
                root.goForward();
            }
        } else if (commandId == 3) {
            // Runs args[0] in the current page by loading a javascript: URL, so the command needs
            // at least one string argument.
            root.loadUrl("javascript:" + args.getString(0));
        }
    }

    /**
     * 显示指定URL内容。URL为完整的URL字符串
     */
    @ReactProp(name = "url")
    public void setUrl(EventWebView view, String url) {
        view.loadUrl(url);
    }

    /**
     * 设置页面加载完成后注入的JavaScript
     */
    @ReactProp(name = "injectedJavaScript")
    public void setInjectedJavaScript(EventWebView view, String injectedJavaScript) {
        view.setInjectedJavaScript(injectedJavaScript);
    }

    /**
     * 显示指定的HTML字符串
     */
    @ReactProp(name = "html")
    public void setHtml(EventWebView view, String html) {
        // Encoding the UTF-8 bytes as Base64, without line breaks, lets loadData in base64 mode
        // keep non-ASCII text and characters such as '#' and '%' intact.
        String encodedHtml = Base64.encodeToString(html.getBytes(Charset.forName("UTF-8")),
                Base64.NO_WRAP);
        view.loadData(encodedHtml, "text/html; charset=utf-8", "base64");
    }

}
