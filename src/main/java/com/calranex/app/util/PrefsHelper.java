/*
 * Reads and writes string values in the app's default shared preferences, and decodes the
 * savedArticles entry as a JSON array of objects.
 */
package com.calranex.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PrefsHelper {

    public static void setValue(Context context, String key, String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(key, value);
        // commit writes synchronously before returning.
        editor.commit();
    }

    public static String getValue(Context context, String key) {
        // A missing key reads as the empty string rather than null.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static List<JSONObject> getSavedArticles(Context context) {
        String savedArticles = getValue(context, "savedArticles");
        // An absent or empty entry yields a new empty list, so callers can iterate or add without
        // a null check.
        if ("".equals(savedArticles)) {
            return new ArrayList<>();
        }
        return JSON.parseArray(savedArticles, JSONObject.class);
    }
}
