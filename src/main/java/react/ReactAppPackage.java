/*
 * Builds the app's React Native package from every view manager and native module that the base
 * shell package supplies, then appends the app's own. React Native calls the two factory methods
 * with the application context. Each call constructs fresh instances, and every native module is
 * given that same context. In both lists the base entries come first, followed by the custom ones
 * in the order they are added.
 */
package react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

import react.alertdialog.ReactAlertDialog;
import react.audio.ReactAudioPlayer;
import react.auth.ReactAuth;
import react.bundle.ReactBundle;
import react.camera.CameraViewManager;
import react.imagepicker.ReactImagePicker;
import react.leannotification.LeanNotification;
import react.qq.QQGroup;
import react.secret.SecretStrings;
import react.share.ReactShare;
import react.viewmanagerc.ScrollAwareSwipeLayoutManager;
import react.webview.SeedWebViewManager;

public class ReactAppPackage extends MainReactPackage {

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        List<ViewManager> existingViewManagerList = super.createViewManagers(reactContext);
        List<ViewManager> viewManagerList = new ArrayList<>();
        // Copying into a new ArrayList leaves the base list untouched and gives a list that
        // accepts add, whatever list type the superclass returns.
        viewManagerList.addAll(existingViewManagerList);
        viewManagerList.add(new SeedWebViewManager());
        viewManagerList.add(new ScrollAwareSwipeLayoutManager());
        viewManagerList.add(new CameraViewManager());
        return viewManagerList;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = super.createNativeModules(reactContext);
        List<NativeModule> moduleList = new ArrayList<>();
        moduleList.addAll(modules);
        // JavaScript finds each module under the name its getName returns, so these names have to
        // stay distinct from each other and from the base modules.
        moduleList.add(new ReactAlertDialog(reactContext));
        moduleList.add(new ReactAudioPlayer(reactContext));
        moduleList.add(new ReactImagePicker(reactContext));
        moduleList.add(new LeanNotification(reactContext));
        moduleList.add(new ReactShare(reactContext));
        moduleList.add(new QQGroup(reactContext));
        moduleList.add(new ReactAuth(reactContext));
        moduleList.add(new SecretStrings(reactContext));
        moduleList.add(new UserInfo(reactContext));
        moduleList.add(new ReactBundle(reactContext));
        return moduleList;
    }
}
