/*
 * On click, copies the current article's URL to the system clipboard and confirms it with a long
 * toast.
 */
package com.calranex.app.tabs.articleDetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class LinkShareListener implements View.OnClickListener {

    final WebViewActivity activity;

    LinkShareListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label only describes the clip; the clip text itself is the article URL from
        // activity.article.
        clipboard.setPrimaryClip(ClipData.newPlainText("Article Url", activity.article.getUrl()));
        Toast.makeText(activity, "已经将文章的链接复制到您的剪贴板", Toast.LENGTH_LONG).show();
    }
}
