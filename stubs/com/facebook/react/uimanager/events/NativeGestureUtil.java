// Stand-in for React Native's NativeGestureUtil. It tells JavaScript's touch responder that a native
// view took over a gesture; there is no JavaScript responder here, so it only logs.
package com.facebook.react.uimanager.events;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class NativeGestureUtil {

    public static void notifyNativeGestureStarted(View view, MotionEvent event) {
        Log.d("NativeGestureUtil", "native gesture started on view " + view.getId());
    }
}
