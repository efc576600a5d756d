// Stand-in for LeanCloud's AVOSCloud: it keeps the application's id and key.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {

    static String applicationId;
    static String clientKey;

    public static void initialize(Context context, String applicationId, String clientKey) {
        AVOSCloud.applicationId = applicationId;
        AVOSCloud.clientKey = clientKey;
    }
}
