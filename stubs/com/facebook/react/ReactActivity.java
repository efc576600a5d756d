// Stand-in for React Native's ReactActivity: the activity that hosts the app's React Native packages.
// React Native's bridge and JavaScript engine are native code; this host builds the packages on a
// ReactInstanceManager (see there), hands it the bundle that getJSBundleFile() names (null: the bundle packed
// with the app) and destroys their modules with the activity.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;

public abstract class ReactActivity extends Activity {

    private ReactInstanceManager reactInstanceManager;

    protected abstract List<ReactPackage> getPackages();

    protected String getJSBundleFile() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reactInstanceManager = new ReactInstanceManager(this, getPackages(), getJSBundleFile());
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }

    @Override
    protected void onDestroy() {
        reactInstanceManager.destroy();
        super.onDestroy();
    }
}
