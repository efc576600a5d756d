/*
 * Opens the single URL given in the "url" intent extra in a WebView, with JavaScript and DOM
 * storage on. A horizontal progress bar and a tap-to-retry failure view are wired to listener and
 * client classes that receive this activity and use its package-visible fields. reload clears
 * loading, swaps the failure view for the progress bar and requests the same URL again.
 */
package com.calranex.app.tabs.articleDetail;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.avos.avoscloud.AVAnalytics;
import com.calranex.app.R;

public class WebviewInnerActivity extends Activity {
    WebView webView;
    /**
     * Set back to false before each new attempt in reload.
     */
    Boolean loading = false;
    private String url;
    private Activity activity = this;
    LinearLayout loadFailView;
    ProgressBar progressBar;
    private ImageView closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_webview_2);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, url stays null.
            url = extras.getString("url");
        }
        webView = (WebView)findViewById(R.id.webview2);
        loadFailView = (LinearLayout)findViewById(R.id.webview2_initial_load_fail);
        progressBar = (ProgressBar)findViewById(R.id.webview_progress_bar_horizontal);
        closeButton = (ImageView)findViewById(R.id.webview_close);
        closeButton.setOnClickListener(new InnerCloseListener(this));
        loadFailView.setOnClickListener(new InnerRetryListener(this));
        // setWebClients below installs InnerWebChromeClient. A WebView keeps only the last chrome
        // client set, so that one is in effect.
        webView.setWebChromeClient(new InnerTitleChromeClient(this));
        setWebClients();
        configureWebSettings();

        webView.loadUrl(url);
    }

    private void setWebClients() {
        webView.setWebViewClient(new InnerWebViewClient(this));
        webView.setWebChromeClient(new InnerWebChromeClient(this));
    }

    private void configureWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setUserAgentString("seedAppAndroid");
        settings.setJavaScriptEnabled(true);
        // DOM storage is enabled here, unlike in the article activity's settings.
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    final void reload() {
        this.loading = false;
        loadFailView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Uses the URL from the intent, not the WebView's current page, so a retry restarts from
        // the original address.
        webView.loadUrl(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AVAnalytics.onPause(this);//统计时长
    }

    @Override
    protected void onResume() {
        super.onResume();
        AVAnalytics.onResume(this);//统计时长
    }

}
