/*
 * The application object creates and registers the WeChat, Weibo share and Tencent API objects
 * once, when the process starts, and returns them through getters. It also gives other classes the
 * current React context through MainActivity's static instance.
 */
package com.calranex.app;

import android.app.Application;

import com.facebook.react.bridge.ReactContext;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class SeedApp extends Application {

    /**
     * Set in onCreate and null before the application has been created. Static getters elsewhere,
     * such as the files-directory lookups, depend on it.
     */
    private static SeedApp instance;

    private IWXAPI wxApi;
    private IWeiboShareAPI weiboShareApi;
    private Tencent tencent;

    public static SeedApp getInstance() {
        return instance;
    }

    /**
     * Goes through MainActivity.getInstance, so it works only after a MainActivity has run
     * onCreate.
     */
    public static ReactContext getReactContext() {
        return MainActivity.getInstance().getReactInstanceManager().getCurrentReactContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Each API object is created and registered here once, so the getters return the same
        // object for the life of the process.
        wxApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        wxApi.registerApp(Constants.APP_ID);

        weiboShareApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        weiboShareApi.registerApp();

        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public IWeiboShareAPI getWeiboShareApi() {
        return weiboShareApi;
    }

    public Tencent getTencent() {
        return tencent;
    }
}
