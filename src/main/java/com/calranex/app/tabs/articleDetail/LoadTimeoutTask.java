package com.calranex.app.tabs.articleDetail;

class LoadTimeoutTask implements Runnable {

    final WebViewActivity activity;

    LoadTimeoutTask(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.saveOnExit = true;
    }
}
