// Stand-in for React Native's ReadableArray: an array that comes from JavaScript.
package com.facebook.react.bridge;

public interface ReadableArray {

    String getString(int index);
}
