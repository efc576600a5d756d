// Stand-in for React Native's ReadableMap: a map that comes from JavaScript.
package com.facebook.react.bridge;

public interface ReadableMap {

    String getString(String name);
}
