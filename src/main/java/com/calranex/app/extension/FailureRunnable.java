/*
 * Runs on the UI thread after a network failure: hides the progress spinner and shows a short
 * failure toast over the window.
 */
package com.calranex.app.extension;

import android.view.View;
import android.widget.Toast;

class FailureRunnable implements Runnable {
    final ResponseCallback callback;

    FailureRunnable(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.window.progressSpinner.setVisibility(View.GONE);
        Toast.makeText(callback.window, "网路请求失败", Toast.LENGTH_SHORT).show();
    }
}
