/*
 * After a page finishes loading, passes the magazine JSON given at construction to the page by
 * calling its JavaScript loadMagazine function.
 */
package com.calranex.app.tabs.createMagazine;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;

class MagazineWebViewClient extends WebViewClient {
    final MagazineActivity activity;
    final JSONObject magazineJson;

    MagazineWebViewClient(MagazineActivity activity, JSONObject magazineJson) {
        this.activity = activity;
        this.magazineJson = magazineJson;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // This runs after every finished load, so a reload calls loadMagazine again with the same
        // captured JSON, spliced in as an object literal.
        view.loadUrl("javascript:loadMagazine(" + magazineJson.toJSONString() + ")");
    }
}
