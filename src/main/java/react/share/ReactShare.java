/*
 * Registers a React Native module that JavaScript sees as Share, not ReactShare; no methods are
 * exposed here.
 */
package react.share;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ReactShare extends ReactContextBaseJavaModule {

    public ReactShare(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Share";
    }
}
