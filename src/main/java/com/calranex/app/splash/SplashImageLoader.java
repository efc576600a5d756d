/*
 * Downloads the splash ad image in the background and reports whether a usable image is already
 * cached. downloadImage queues a GET request on a new OkHttpClient, and the shared
 * ImageSaveCallback writes the result. hasCachedImage is true only when ApiConfig yields a
 * non-null bitmap.
 */
package com.calranex.app.splash;

import com.calranex.app.ApiConfig;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public class SplashImageLoader {

  private static Callback callback = new ImageSaveCallback();

  public static boolean hasCachedImage(){
      if(ApiConfig.getSplashBitmap() != null) return true;
      return false;
  }

  private static Call enqueueRequest(String url,
      Callback responseCallback) {
      OkHttpClient client = new OkHttpClient();
      Request request = new Request.Builder()
          .url(url)
          .build();
      Call call = client.newCall(request);
      call.enqueue(responseCallback);
      return call;
  }

  public static void downloadImage(String url){
      enqueueRequest(url, callback);
  }
}
