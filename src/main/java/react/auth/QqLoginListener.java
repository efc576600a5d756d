/*
 * Handles the QQ SDK's login result. On success it reads openid, access_token and expires_in from
 * the JSON response, stores them on the shared Tencent instance, then requests the user's profile
 * with a QqUserInfoListener that carries the raw login response. That second listener sends the
 * final result to JavaScript. Login errors and cancellation are emitted here directly as {err:
 * true} on the same "AndroidThirdPartyAuthCodeQQ" device event.
 */
package react.auth;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.calranex.app.MainActivity;
import com.calranex.app.SeedApp;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QqLoginListener implements IUiListener {
  @Override
  public void onComplete(Object response) {
    try {
      final Tencent mTencent = SeedApp.getInstance().getTencent();

      if (mTencent != null) {
        // getString throws JSONException if any of the three keys is absent, and the profile
        // request is then never made.
        final JSONObject jsonObject = new JSONObject(response.toString());

        final String openid = jsonObject.getString("openid");
        final String access_token = jsonObject.getString("access_token");
        final String expires_in = jsonObject.getString("expires_in");

        mTencent.setOpenId(openid);
        mTencent.setAccessToken(access_token, expires_in);

        final UserInfo qqInfo = new UserInfo(MainActivity.getInstance(), mTencent.getQQToken());

        qqInfo.getUserInfo(new QqUserInfoListener(response));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(UiError error) {
    // No detail from UiError is forwarded, so JS only learns that err is true.
    final WritableMap result = Arguments.createMap();
    result.putBoolean("err", true);
    SeedApp.getReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
      .emit("AndroidThirdPartyAuthCodeQQ", result);
  }

  @Override
  public void onCancel() {
    final WritableMap result = Arguments.createMap();
    result.putBoolean("err", true);
    SeedApp.getReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
      .emit("AndroidThirdPartyAuthCodeQQ", result);
  }
}
