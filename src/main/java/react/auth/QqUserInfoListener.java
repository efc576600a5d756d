/*
 * Second stage of the QQ login. It receives the profile response and emits it to JavaScript as
 * strings, together with the login response captured at construction, on the
 * "AndroidThirdPartyAuthCodeQQ" device event. Failure or cancellation emits {err: true} on that
 * same event, so JS tells the outcomes apart by whether err is present.
 */
package react.auth;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.calranex.app.SeedApp;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class QqUserInfoListener implements IUiListener {
  /**
   * Raw login response passed in by QqLoginListener; only its toString() is sent on.
   */
  Object authData;

  public QqUserInfoListener(Object authData) {
    this.authData = authData;
  }
  @Override
  public void onComplete(Object response) {
    final WritableMap params = Arguments.createMap();
    params.putString("authData", authData.toString());
    params.putString("userInfo", response.toString());
    SeedApp.getReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
      .emit("AndroidThirdPartyAuthCodeQQ", params);
  }

  @Override
  public void onError(UiError error) {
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
