/*
 * Runnable that, when run, sets the held WebViewActivity's saveOnExit flag to true.
 */
package com.calranex.app.tabs.articleDetail;

class SaveOnExitTask implements Runnable {

    final WebViewActivity activity;

    SaveOnExitTask(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.saveOnExit = true;
    }
}
