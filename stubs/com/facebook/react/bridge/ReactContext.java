// Stand-in for React Native's ReactContext: a Context that reaches JavaScript and the native modules.
// There is no JavaScript engine here: each call made on a JavaScriptModule is recorded, in order, as
// [method name, arguments...], in the list that getJSCalls() returns.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReactContext extends ContextWrapper {

    private final List<List<Object>> jsCalls;
    private final List<NativeModule> nativeModules;

    public ReactContext(Context base) {
        super(base);
        jsCalls = new ArrayList<>();
        nativeModules = new ArrayList<>();
    }

    /** A context on another base that shares the JavaScript side and the modules of reactContext. */
    protected ReactContext(ReactContext reactContext, Context base) {
        super(base);
        jsCalls = reactContext.jsCalls;
        nativeModules = reactContext.nativeModules;
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> moduleInterface) {
        // Nothing reaches JavaScript: each call is only recorded in jsCalls and returns null.
        // React Native sends it to JavaScript.
        return moduleInterface.cast(Proxy.newProxyInstance(moduleInterface.getClassLoader(),
                new Class<?>[]{moduleInterface}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        List<Object> call = new ArrayList<>();
                        call.add(method.getName());
                        call.addAll(Arrays.asList(args == null ? new Object[0] : args));
                        jsCalls.add(call);
                        return null;
                    }
                }));
    }

    public List<List<Object>> getJSCalls() {
        return jsCalls;
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
        for (NativeModule module : nativeModules) {
            if (moduleInterface.isInstance(module)) {
                return moduleInterface.cast(module);
            }
        }
        return null;
    }

    public void addNativeModule(NativeModule module) {
        nativeModules.add(module);
    }
}
