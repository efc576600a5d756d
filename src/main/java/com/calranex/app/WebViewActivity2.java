/*
 * Shows the single URL passed in the articleUrl extra in its own WebView, which follows links
 * itself since no URL override is set. A spinner covers the time until a page starts, and a failed
 * load swaps the WebView for error text. Tapping that text reloads the same URL.
 */
package com.calranex.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

public class WebViewActivity2 extends Activity {

    WebView mWebView;
    ProgressDialog dialog;
    Activity activity;
    Boolean isError = false;
    TextView networkErrorView;
    String articleUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Assigned first, so the dialog and listeners below have a Context.
        activity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_webview_2);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            articleUrl= extras.getString("articleUrl");
        }

        //显示Loading dialog
        dialog = ProgressDialog.show(activity, null, null);
        dialog.setContentView(new ProgressBar(activity));

        //加载文章
        mWebView = (WebView) findViewById(R.id.webview2);

        //error text
        networkErrorView = (TextView) findViewById(R.id.network_error_text_2);

        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoad();
            }
        });

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Handle the error
                dialog.hide();
                dialog.dismiss();
                mWebView.setVisibility(View.GONE);
                networkErrorView.setVisibility(View.VISIBLE);
                isError = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The spinner goes away when a page starts rather than when it finishes, so
                // content stays visible while it arrives.
                dialog.hide();
                dialog.dismiss();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Checked because onPageFinished still runs after onReceivedError; without the
                // flag, a failed page would replace the error text.
                if (isError == false) {
                    networkErrorView.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                }
            }

        });

        mWebView.loadUrl(articleUrl);
    }

    private void retryLoad() {
        // Cleared before reloading so a successful retry can show the WebView again; the error
        // handler has already dismissed the previous dialog.
        isError = false;
        networkErrorView.setVisibility(View.GONE);
        dialog = ProgressDialog.show(activity, null, null);
        dialog.setContentView(new ProgressBar(activity));
        mWebView.loadUrl(articleUrl);
    }

}
