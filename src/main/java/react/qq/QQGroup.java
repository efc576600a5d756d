/*
 * Registers a React Native module under the JavaScript name QQGroup; no methods are exposed here,
 * only the name.
 */
package react.qq;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class QQGroup extends ReactContextBaseJavaModule {

    public QQGroup(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "QQGroup";
    }
}
