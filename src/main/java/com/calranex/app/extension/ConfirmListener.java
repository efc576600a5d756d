/*
 * Confirm-button handler that posts the shared link with the tags selected at that moment.
 */
package com.calranex.app.extension;

import android.view.View;

class ConfirmListener implements View.OnClickListener {
    final FloatingWindow window;

    ConfirmListener(FloatingWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        String tags = window.tags.getSelectedTags();

        // The spinner stays visible until a response or failure runnable hides it.
        window.progressSpinner.setVisibility(View.VISIBLE);
        ArticleApi.postArticle(window.userId, window.url, tags, window.accessToken, window.callback);
    }
}
