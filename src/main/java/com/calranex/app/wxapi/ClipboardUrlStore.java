/*
 * Keeps one URL in the default shared preferences under the key ClipboardNewArticleUrl.
 */
package com.calranex.app.wxapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ClipboardUrlStore {

    public static void saveClipboardUrl(Context context, String url) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        editor.putString("ClipboardNewArticleUrl", url);
        // commit writes synchronously on the calling thread, so the value is stored by the time
        // this method returns.
        editor.commit();

    }

    public static String loadClipboardUrl(Context context) {
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Returns an empty string, not null, when nothing was saved.
        return sp.getString("ClipboardNewArticleUrl", "");
    }

}
