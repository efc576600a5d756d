/*
 * Fetches the JavaScript bundle from the server and stores it in the files directory, which is
 * where MainActivity.getJSBundleFile looks for it.
 */
package com.calranex.app;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

public class BundleDownloader {

    /**
     * execute blocks until the response arrives, so this must be called off the main thread.
     */
    public static void download() {
        Request request = new Request.Builder()
                .url(ApiConfig.baseUrl + "index.android.bundle")
                .build();
        try {
            Response response = new OkHttpClient().newCall(request).execute();
            if (response.isSuccessful()) {
                File target = new File(SeedApp.getInstance().getFilesDir(), "index.android.bundle");
                // The body is written to a .part file and renamed only after writeAll finishes. If
                // writing throws, the rename is skipped and the final name never points at a
                // half-written bundle.
                File part = new File(target.getPath() + ".part");
                BufferedSink sink = Okio.buffer(Okio.sink(part));
                try {
                    sink.writeAll(response.body().source());
                } finally {
                    sink.close();
                }
                part.renameTo(target);
            }
            // The body is closed for both successful and unsuccessful responses. An IOException
            // from any step is printed and dropped.
            response.body().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
