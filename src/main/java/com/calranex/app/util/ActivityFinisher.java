/*
 * Static helper that finishes the given activity; a null activity throws NullPointerException.
 */
package com.calranex.app.util;

import android.app.Activity;

public class ActivityFinisher {

    public static void finish(Activity activity) {
        activity.finish();
    }
}
