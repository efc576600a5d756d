/*
 * Surface view that shows the camera preview and scans each preview frame for a barcode with
 * ZXing. Any decoded text is reported to JavaScript as an event on the React view that owns it.
 * surfaceCreated attaches and starts the preview; surfaceChanged restarts it and registers this
 * view as the frame callback; surfaceDestroyed stops and releases the camera. Decoding therefore
 * starts only after surfaceChanged, and the camera cannot be used again once the surface is
 * destroyed.
 */
package react.camera;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private Camera camera;
    private SurfaceHolder holder;
    private final String logTag = "TAG";
    private ReactContext context;
    private int viewId;
    private View view;

    public CameraPreview(ReactContext context, Camera tmpCamera,int vId,View mView) {
        super(context);
        this.context = context;
        this.view = mView;
        viewId = vId;
        camera = tmpCamera;
        if (camera != null) {
            try {
                // Rotates only the displayed preview by 90 degrees; the frame bytes passed to
                // onPreviewFrame keep the sensor's orientation.
                camera.setDisplayOrientation(90);
                holder = getHolder();
                holder.addCallback(this);
                // The push-buffers type matters only on old Android versions; newer ones set it
                // automatically.
                holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            } catch (Exception e) {
                Toast.makeText(context,"相机出问题",Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    // Tries to decode a barcode from each preview frame
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        PlanarYUVLuminanceSource source = null;
        Result result = null;
        int height = this.camera.getParameters().getPreviewSize().height;
        int width = this.camera.getParameters().getPreviewSize().width;
        // The source reads the first width*height bytes as luminance. A 640x480 preview therefore
        // yields a full 640x480 grayscale image taken from offset 0,0 without mirroring.
        source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        BinaryBitmap binaryBitmap = new BinaryBitmap(
            new HybridBinarizer(source));
        try {
            // decode throws when a frame holds no barcode, which is the usual case, and the catch
            // absorbs it. Null hints make MultiFormatReader try its default set of formats.
            result = new MultiFormatReader().decode(binaryBitmap, null);
            if (result != null) {
               sendBarcodeEvent(result.getText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Log.d(logTag, "Error setting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.getHolder().removeCallback(this);
        // The frame callback is cleared before release, so onPreviewFrame is not called against a
        // released camera.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        if (this.holder.getSurface() == null) {
            return;
        }

        // Any error from stopping is ignored, so the restart below still runs.
        try {
            camera.stopPreview();
        } catch (Exception e) {

        }

        try {
            camera.setPreviewDisplay(this.holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            Log.d(logTag, "Error starting camera preview: " + e.getMessage());
        }
    }

    public void sendBarcodeEvent(String result){
        WritableMap event = Arguments.createMap();
        event.putString("eventName","onBarCodeRead");
        event.putString("data",result);
        ReactContext reactContext = (ReactContext)getContext();
        // The target id is read from the passed-in view at send time. The eventName field tells
        // JavaScript which kind of topChange event this is.
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                view.getId(),
                "topChange",
                event);
    }
}
