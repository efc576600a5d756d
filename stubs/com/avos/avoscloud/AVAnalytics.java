// Stand-in for LeanCloud's AVAnalytics: it logs what it is told (android.util.Log, tag AVAnalytics).
package com.avos.avoscloud;

import android.content.Context;
import android.util.Log;

public class AVAnalytics {

    public static void onResume(Context context) {
        Log.i("AVAnalytics", "resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.i("AVAnalytics", "pause " + context.getClass().getName());
    }

    public static void reportError(Context context, String error) {
        Log.e("AVAnalytics", error);
    }
}
