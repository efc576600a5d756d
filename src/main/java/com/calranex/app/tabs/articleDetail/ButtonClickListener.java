package com.calranex.app.tabs.articleDetail;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    ButtonClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.views.webView.goForward();
    }
}
