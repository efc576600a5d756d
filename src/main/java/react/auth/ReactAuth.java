/*
 * Native module exposed to JavaScript as "ThirdPartLogin". It starts a WeChat, QQ or Weibo login
 * and exposes constants saying which of those apps are available. Login results do not come back
 * through this method; they arrive later through other callbacks, for QQ through QqLoginListener.
 */
package react.auth;

import android.widget.Toast;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.calranex.app.MainActivity;
import com.calranex.app.SeedApp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import java.util.HashMap;
import java.util.Map;

public class ReactAuth extends ReactContextBaseJavaModule {
  @Override
  public String getName() {
    return "ThirdPartLogin";
  }

  public ReactAuth(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void sendAuthRequestWithPlatform(String platform) {
    // The platform string must match exactly, and any other value does nothing. Null is also safe
    // here because the literal is the receiver of equals.
    if ("weixin".equals(platform)) {
      final SendAuth.Req req = new SendAuth.Req();
      req.scope = "snsapi_userinfo,snsapi_base";
      req.state = "seed";
      SeedApp.getInstance().getWxApi().sendReq(req);
    }

    if ("qq".equals(platform)) {
      final MainActivity me = MainActivity.getInstance();
      final Tencent mTencent = SeedApp.getInstance().getTencent();

      // A null Tencent counts as QQ not installed, the same test isInstalledQQ uses below. The
      // user gets a long toast and no login starts.
      if (mTencent == null) {
        Toast.makeText(me, "未安装QQ", Toast.LENGTH_LONG).show();
        return;
      }

      mTencent.login(me, "get_simple_userinfo", new QqLoginListener());
    }

    if ("weibo".equals(platform)) {
      final MainActivity me = MainActivity.getInstance();
      me.loginWeibo();
    }
  }

  @Override
  public Map<String, Object> getConstants() {
    final Map<String, Object> constants = new HashMap<>();
    constants.put("isInstalledWechat", SeedApp.getInstance().getWxApi().isWXAppInstalled());
    constants.put("isInstalledQQ", SeedApp.getInstance().getTencent() != null);
    constants.put("isInstalledWeibo", SeedApp.getInstance().getWeiboShareApi().isWeiboAppInstalled());
    return constants;
  }
}
