// Stand-in for React Native's ReactInstanceManager, the host of the native side. There is no JavaScript
// engine here: it creates the packages' native modules and view managers on one ReactApplicationContext,
// registers them under getName(), and lets a caller act as JavaScript would: call a module's @ReactMethod,
// create a view through its manager, set a @ReactProp, send a command. What the app sends to JavaScript
// is recorded by ReactContext.getJSCalls(). It keeps the JS bundle file it was given (null: the packed one) as
// the bundle it runs, for a caller to read.
package com.facebook.react;

import android.app.Activity;
import android.view.View;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactInstanceManager {

    private final Activity activity;
    private final ReactApplicationContext reactContext;
    private final String jsBundleFile;
    private final Map<String, NativeModule> nativeModules = new LinkedHashMap<>();
    private final Map<String, ViewManager> viewManagers = new LinkedHashMap<>();
    private int nextViewTag = 1;

    ReactInstanceManager(Activity activity, List<ReactPackage> packages, String jsBundleFile) {
        this.activity = activity;
        this.jsBundleFile = jsBundleFile;
        reactContext = new ReactApplicationContext(activity.getApplicationContext());
        reactContext.addNativeModule(new UIManagerModule(reactContext));
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                nativeModules.put(module.getName(), module);
                reactContext.addNativeModule(module);
            }
            for (ViewManager manager : reactPackage.createViewManagers(reactContext)) {
                viewManagers.put(manager.getName(), manager);
            }
        }
    }

    public ReactContext getCurrentReactContext() {
        return reactContext;
    }

    public String getJSBundleFile() {
        return jsBundleFile;
    }

    public Map<String, NativeModule> getNativeModules() {
        return nativeModules;
    }

    public Map<String, ViewManager> getViewManagers() {
        return viewManagers;
    }

    /** Calls a module's @ReactMethod by name, as a JavaScript call through the bridge does. */
    public void callMethod(String moduleName, String methodName, Object... args) throws Exception {
        NativeModule module = nativeModules.get(moduleName);
        // Runs at once on the caller's thread; React Native queues bridge calls onto its
        // native-modules thread.
        find(module.getClass(), ReactMethod.class, methodName).invoke(module, args);
    }

    /** Creates a view of the named manager and gives it a view tag as its id, as the UIManager does. */
    public View createView(String managerName) {
        View view = viewManagers.get(managerName).createView(new ThemedReactContext(reactContext, activity));
        view.setId(nextViewTag++);
        return view;
    }

    public void setProp(String managerName, View view, String prop, Object value) throws Exception {
        ViewManager manager = viewManagers.get(managerName);
        find(manager.getClass(), ReactProp.class, prop).invoke(manager, view, value);
    }

    @SuppressWarnings("unchecked")
    public void sendCommand(String managerName, View view, String command, ReadableArray args) {
        ViewManager manager = viewManagers.get(managerName);
        manager.receiveCommand(view, (Integer) manager.getCommandsMap().get(command), args);
    }

    void destroy() {
        for (NativeModule module : nativeModules.values()) {
            module.onCatalystInstanceDestroy();
        }
    }

    private static Method find(Class<?> type, Class<? extends Annotation> annotation, String name) {
        for (Method method : type.getMethods()) {
            Annotation found = method.getAnnotation(annotation);
            if (found instanceof ReactProp ? ((ReactProp) found).name().equals(name)
                    : found != null && method.getName().equals(name)) {
                return method;
            }
        }
        throw new IllegalArgumentException(type.getName() + " has no " + name);
    }
}
