/*
 * Receives the results that IWXAPI hands back to the app and forwards them. Both onCreate and
 * onNewIntent pass the intent to handleIntent, which calls onReq or onResp on this activity. Share
 * results only show a toast. Login results are sent to JavaScript as an
 * AndroidThirdPartyAuthCodeWeixin event through the React context held by SeedApp. The activity
 * closes after any response.
 */
package com.calranex.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.calranex.app.SeedApp;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        Log.i("onCreate", "onCreate<-----------------------------");
        // Kept in a field because onNewIntent reuses it for later intents.
        api = SeedApp.getInstance().getWxApi();
        api.handleIntent(this.getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.e("onNewIntent", "onNewIntent");
        super.onNewIntent(intent);
        // Updates the stored intent so that later getIntent calls see this intent rather than the
        // launch intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are only logged, and the activity is not finished here.
        Log.w("WECHAT onReq", "CALLED");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == 2) {
            if (baseResp.errCode == 0) {
                Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
            }
        }

        if (baseResp.getType() == 1) {
            if (baseResp.errCode == 0) {
                // The cast relies on type 1 responses being SendAuth results. Their code field is
                // passed on under the key code.
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                WritableMap params = Arguments.createMap();
                params.putString("appid", "YOUR_WECHAT_APP_ID");
                params.putString("secret", "YOUR_WECHAT_APP_SECRET");
                params.putString("code", resp.code);
                SeedApp.getReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("AndroidThirdPartyAuthCodeWeixin", params);
            } else {
                // Every failure uses the same event name with only err set to true, so the
                // listener has to check for err before it reads code.
                WritableMap params = Arguments.createMap();
                params.putBoolean("err", true);
                SeedApp.getReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("AndroidThirdPartyAuthCodeWeixin", params);
            }
        }

        // Runs for every response type, including types that neither branch above handles.
        this.finish();
    }
}
