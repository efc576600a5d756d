// Stand-in for the QQ SDK's Tencent: signing in with QQ. QQ's sign-in page is not on this device:
// login() starts it for a result, and onActivityResult() hands the result to login's listener: the JSON
// answer in the "key_response" extra of an OK result (an error when it is not JSON), or a cancel.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    public static final int REQUEST_LOGIN = 11101;

    private final QQToken token = new QQToken();
    private IUiListener loginListener;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        loginListener = listener;
        activity.startActivityForResult(new Intent("com.tencent.open.login"), REQUEST_LOGIN);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_LOGIN || loginListener == null) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            loginListener.onCancel();
        } else {
            try {
                loginListener.onComplete(new JSONObject(data.getStringExtra("key_response")));
            } catch (JSONException e) {
                loginListener.onError(new UiError(-4, e.getMessage()));
            }
        }
        return true;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        // expiresIn is ignored here; the QQ SDK's Tencent stores it with the token.
        token.setAccessToken(accessToken);
    }

    public QQToken getQQToken() {
        return token;
    }
}
