package com.calranex.app.splash;

import b.q;

import com.calranex.app.ApiConfig;
import com.calranex.app.MainActivity;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

final class ImageSaveCallback implements Callback {
  @Override public void onFailure(Request request, IOException e) {
  }

  @Override public void onResponse(Response response) {
      b.h sink = null;
      try {
          sink = q.a(q.a(ApiConfig.getSplashImageTarget()));
          sink.a(response.body().source());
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
