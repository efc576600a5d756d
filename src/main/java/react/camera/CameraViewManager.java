/*
 * View manager, registered in JavaScript as ReactCamera, that inflates the camera layout, opens
 * the camera and adds a CameraPreview to the layout's camera_preview frame. Every new view opens
 * the camera again and overwrites the camera and preview fields, which keep only the latest
 * instance.
 */
package react.camera;

import android.hardware.Camera;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.calranex.app.R;

public class CameraViewManager extends SimpleViewManager<View> {

    Camera camera;
    CameraPreview preview;

    @Override
    public String getName() {
        return "ReactCamera";
    }

    @Override
    public View createViewInstance(ThemedReactContext reactContext) {
        Log.e("CameraViewManager","createViewInstance");
        View v = LayoutInflater.from(reactContext).inflate(R.layout.camera,null);
        camera = openCamera();
        preview = new CameraPreview(reactContext,camera,v.getId(),v);
        FrameLayout frameLayout = (FrameLayout)v.findViewById(R.id.camera_preview);
        frameLayout.addView(preview);
        return v;
    }

    /**
     *  打开相机
     */
    private Camera openCamera(){
        Log.e("CameraViewManager","getCameraInstance");
        Camera camera = null;
        try {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none. If setting parameters fails, the camera is still returned, open but without
            // continuous focus.
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return camera;
    }
}
