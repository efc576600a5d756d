/*
 * Plain holder for the article detail views. It is shared with the web clients, which show and
 * hide the progress bar and the load-failure view.
 */
package com.calranex.app.tabs.articleDetail;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

class ArticleViews {
    WebView webView;
    LinearLayout shareBar;
    ImageView momentsShare;
    ImageView wechatShare;
    ImageView weiboShare;
    ImageView linkShare;
    LinearLayout loadFailView;
    ImageView closeButton;
    ProgressBar progressBar;
}
