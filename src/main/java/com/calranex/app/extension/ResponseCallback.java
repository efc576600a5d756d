/*
 * Bridges OkHttp's background-thread callbacks to the window's UI thread, handing each outcome to
 * a runnable that may touch views.
 */
package com.calranex.app.extension;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class ResponseCallback implements Callback {
    final FloatingWindow window;

    ResponseCallback(FloatingWindow window) {
        this.window = window;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        e.printStackTrace();
        window.runOnUiThread(new FailureRunnable(this));
    }

    @Override
    public void onResponse(final Response response) throws IOException {
        // Every HTTP status, including errors, arrives here; ResponseRunnable decides what counts
        // as success.
        window.runOnUiThread(new ResponseRunnable(this, response));
    }
}
