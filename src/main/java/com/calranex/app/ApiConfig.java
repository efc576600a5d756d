/*
 * Holds the shared server base URL and finds and decodes the splash image kept in the app's
 * private files directory.
 */
package com.calranex.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class ApiConfig {

    /**
     * Other classes add paths such as index.android.bundle straight onto this value, so it has to
     * end with a slash.
     */
    public static String baseUrl = "http://api.reader.example/";

    public static File getSplashImageTarget() {
        return new File(SeedApp.getInstance().getFilesDir(), "helloseed.jpg");
    }

    public static Bitmap getSplashBitmap() {
        File target = getSplashImageTarget();
        // Returns null when nothing has been saved yet.
        return target.exists() ? BitmapFactory.decodeFile(target.getPath()) : null;
    }
}
