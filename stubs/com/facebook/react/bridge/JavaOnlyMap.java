// Stand-in for React Native's JavaOnlyMap: the bridge's maps, here a plain HashMap.
package com.facebook.react.bridge;

import java.util.HashMap;

public class JavaOnlyMap extends HashMap<String, Object> implements WritableMap {

    @Override
    public String getString(String name) {
        // A missing key throws here; React Native's JavaOnlyMap gives null instead.
        if (!containsKey(name)) {
            throw new IllegalArgumentException("No such key: " + name);
        }
        return (String) get(name);
    }

    @Override
    public void putString(String key, String value) {
        put(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        put(key, value);
    }
}
