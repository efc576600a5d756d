/*
 * Hosts the React Native screen and loads the script bundle from the files directory when a
 * downloaded copy exists. On creation it opens the splash activity over itself and asks for the
 * splash image. It also starts Weibo single sign-on and passes activity results to the Weibo and
 * Tencent handlers. SeedApp reaches the React context through a static reference to the current
 * instance.
 */
package com.calranex.app;

import android.content.Intent;
import android.os.Bundle;

import com.calranex.app.splash.SplashActivity;
import com.calranex.app.splash.SplashImageLoader;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactPackage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import react.ReactAppPackage;

public class MainActivity extends ReactActivity {

    /**
     * Null until the first onCreate runs, and each new instance replaces it.
     * SeedApp.getReactContext reads it.
     */
    private static MainActivity instance;

    private SsoHandler ssoHandler;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected List<ReactPackage> getPackages() {
        return Arrays.<ReactPackage>asList(new ReactAppPackage());
    }

    @Override
    protected String getJSBundleFile() {
        File bundle = new File(getFilesDir(), "index.android.bundle");
        // Returns null instead of a path that does not exist when no bundle has been downloaded.
        return bundle.exists() ? bundle.getPath() : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the static reference exists for anything that runs
        // during the framework's setup.
        instance = this;
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SplashActivity.class));
        SplashImageLoader.downloadImage(ApiConfig.baseUrl + "helloseed.jpg");
    }

    /**
     * The handler is stored so that onActivityResult can hand the sign-on result back to it. The
     * outcome arrives at WeiboAuthResultListener.
     */
    public void loginWeibo() {
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html", "all");
        ssoHandler = new SsoHandler(this, authInfo);
        ssoHandler.authorize(new WeiboAuthResultListener());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ssoHandler stays null until loginWeibo has run. Every result is still passed to the
        // Tencent instance, whether or not a Weibo login was started.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        SeedApp.getInstance().getTencent().onActivityResult(requestCode, resultCode, data);
    }
}
