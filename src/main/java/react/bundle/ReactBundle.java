/*
 * Native module exposed to JavaScript as "Bundle". Its only method, download(), calls the static
 * BundleDownloader.download() with no arguments and returns nothing to JS.
 */
package react.bundle;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.calranex.app.BundleDownloader;

public class ReactBundle extends ReactContextBaseJavaModule {
  @Override
  public String getName() {
    return "Bundle";
  }

  public ReactBundle(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void download() {
    BundleDownloader.download();
  }
}
