/*
 * Registers a React Native module under the JavaScript name ImagePicker; no methods are exposed
 * here, only the name.
 */
package react.imagepicker;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ReactImagePicker extends ReactContextBaseJavaModule {

    public ReactImagePicker(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ImagePicker";
    }
}
