/*
 * Shows the soft keyboard after a delay: schedule posts a DelayedAction to a Handler, and run
 * later asks the input method manager to show input for whichever view has focus at that moment.
 */
package com.calranex.app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;

public class DelayedAction implements Runnable {

    final Activity activity;

    DelayedAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * new Handler() binds to the calling thread's looper, so this must be called from a thread
     * that has one, normally the main thread.
     */
    public static void schedule(Activity activity, long delayMillis) {
        new Handler().postDelayed(new DelayedAction(activity), delayMillis);
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
    }
}
