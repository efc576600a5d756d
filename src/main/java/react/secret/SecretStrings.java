/*
 * Registers a React Native module under the JavaScript name SecretStrings; this code exposes no
 * methods, only the module name.
 */
package react.secret;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class SecretStrings extends ReactContextBaseJavaModule {

    public SecretStrings(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "SecretStrings";
    }
}
