// Stand-in for React Native's ReactActivity: the activity that hosts the app's React Native packages.
// React Native's bridge and JavaScript engine are native code; this host builds the packages on a
// ReactInstanceManager (see there) and destroys their modules with the activity.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;

public abstract class ReactActivity extends Activity {

    private ReactInstanceManager reactInstanceManager;

    protected abstract List<ReactPackage> getPackages();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reactInstanceManager = new ReactInstanceManager(this, getPackages());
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
