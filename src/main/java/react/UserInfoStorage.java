/*
 * Persists the user's id and token in the app's default shared preferences and reads them back.
 * The writer and both readers share the same two fixed keys.
 */
package react;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class UserInfoStorage {

    public static void saveUserInfo(Context context,String userId,String token){
        SharedPreferences shareInfo = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = shareInfo.edit();
        editor.putString("seed_user_id",userId);
        editor.putString("seed_user_token",token);
        // commit writes synchronously on the calling thread, so the values are stored by the time
        // saveUserInfo returns.
        editor.commit();
    }

    public static String getUserId(Context context){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Both readers return the empty string until saveUserInfo has run.
        return preferences.getString("seed_user_id","");
    }

    public static String getUserToken(Context context){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("seed_user_token","");
    }
}
