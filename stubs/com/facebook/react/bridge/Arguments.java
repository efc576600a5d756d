// Stand-in for React Native's Arguments: makes the maps that go to JavaScript.
package com.facebook.react.bridge;

public class Arguments {

    public static WritableMap createMap() {
        // Gives a JavaOnlyMap; React Native's createMap gives a WritableNativeMap.
        return new JavaOnlyMap();
    }
}
