/*
 * Registers a React Native module under the JavaScript name LeanNotification; this code exposes no
 * methods, only the module name.
 */
package react.leannotification;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class LeanNotification extends ReactContextBaseJavaModule {

    public LeanNotification(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "LeanNotification";
    }
}
