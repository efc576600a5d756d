/*
 * Turns the outcome of a Weibo sign-on into a single JavaScript event,
 * AndroidThirdPartyAuthCodeWeibo. The event carries either the uid, token and expiry or an error
 * flag.
 */
package com.calranex.app;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboAuthResultListener implements WeiboAuthListener {

    @Override
    public void onComplete(Bundle values) {
        WritableMap params = Arguments.createMap();
        // Values are copied as strings. A key that is absent from the bundle becomes a null entry
        // in the map.
        params.putString("uid", values.getString("uid"));
        params.putString("access_token", values.getString("access_token"));
        params.putString("expires_in", values.getString("expires_in"));
        // Needs a live React context from SeedApp.getReactContext, so the event can be sent only
        // while a MainActivity exists.
        SeedApp.getReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("AndroidThirdPartyAuthCodeWeibo", params);
    }

    @Override
    public void onWeiboException(WeiboException e) {
        // Errors reach JavaScript in the same form as a cancel, with only err set to true. The
        // exception detail is not forwarded.
        onCancel();
    }

    @Override
    public void onCancel() {
        WritableMap params = Arguments.createMap();
        params.putBoolean("err", true);
        SeedApp.getReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("AndroidThirdPartyAuthCodeWeibo", params);
    }
}
