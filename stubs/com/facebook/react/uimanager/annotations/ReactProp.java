// Stand-in for React Native's @ReactProp: marks a view manager's setter of a JavaScript property.
package com.facebook.react.uimanager.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ReactProp {

    String name();
}
