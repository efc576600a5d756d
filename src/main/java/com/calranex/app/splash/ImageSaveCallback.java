/*
 * Acts as the OkHttp callback for SplashImageLoader and saves the downloaded splash image to disk.
 * The response body is streamed into the target file and then checked by decoding it. The file is
 * deleted when decoding yields nothing or when any step throws.
 */
package com.calranex.app.splash;

import com.calranex.app.ApiConfig;
import com.calranex.app.MainActivity;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

final class ImageSaveCallback implements Callback {
  /**
   * Failed requests do nothing, so no file is written or deleted.
   */
  @Override public void onFailure(Request request, IOException e) {
  }

  @Override public void onResponse(Response response) {
      BufferedSink sink = null;
      try {
          sink = Okio.buffer(Okio.sink(ApiConfig.getSplashImageTarget()));
          sink.writeAll(response.body().source());
          // Closing flushes the buffered bytes to the file before the decode check below runs.
          sink.close();
          // Drop the saved file when it does not load as an image.
          if(ApiConfig.getSplashBitmap() == null){
              MainActivity.getInstance().deleteFile("helloseed.jpg");
          }

      } catch (Exception e) {
          MainActivity.getInstance().deleteFile("helloseed.jpg");
          e.printStackTrace();
      }
  }
}
