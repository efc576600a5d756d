/*
 * Native module, exposed to JavaScript as AlertDialogAndroid, that shows a one-message dialog with
 * up to two optional buttons and can dismiss it. show inflates the dialog_generic layout, sets the
 * message, reveals and wires each button whose text is non-null, and builds the dialog on the
 * current MainActivity. The shown dialog is kept in mAlertDialog, which dismiss and both button
 * listeners act on, so only one dialog is tracked at a time.
 */
package react.alertdialog;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.calranex.app.MainActivity;
import com.calranex.app.R;

public class ReactAlertDialog extends ReactContextBaseJavaModule{

    private ReactApplicationContext mReactContext;
    private AlertDialog.Builder mBuilder;

    /**
     * Package-visible so the button listeners can dismiss it. It is null until the first show.
     */
    AlertDialog mAlertDialog;

    public ReactAlertDialog(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mReactContext = reactContext;
    }

    @Override
    public String getName() {
        return "AlertDialogAndroid";
    }

    @ReactMethod
    public void dismiss(){
        if(mAlertDialog!=null&&mAlertDialog.isShowing())
            mAlertDialog.dismiss();
    }

    @ReactMethod
    public void show(String title, boolean isCanceled,String leftText, String rightText, Callback leftButtonCallback, Callback rightButtonCallback){
        LayoutInflater mInflater = LayoutInflater.from(mReactContext);
        // The builder takes the activity rather than the application context, because a dialog
        // window needs an activity to attach to.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(MainActivity.getInstance());
        View view = mInflater.inflate(R.layout.dialog_generic, null);
        mBuilder.setView(view);
        mBuilder.setCancelable(isCanceled);
        TextView messageTextView = (TextView)view.findViewById(R.id.dialog_message);
        messageTextView.setText(title);
        // A null text leaves that button as the layout defines it, with no label set and no
        // listener attached.
        if(leftText != null){
            TextView leftButton = (TextView)view.findViewById(R.id.dialog_text_left);
            leftButton.setText(leftText);
            leftButton.setVisibility(View.VISIBLE);
            DismissLeftListener leftListener = new DismissLeftListener(this,leftButtonCallback);
            leftButton.setOnClickListener(leftListener);
        }
        if(rightText != null){
            TextView rightButton = (TextView)view.findViewById(R.id.dialog_text_right);
            rightButton.setText(rightText);
            rightButton.setVisibility(View.VISIBLE);
            DismissRightListener rightListener = new DismissRightListener(this,rightButtonCallback);
            rightButton.setOnClickListener(rightListener);
        }

        // If a dialog is already showing, the newly built one is never created, so the call has no
        // visible effect. Otherwise the new dialog replaces the stored reference and is shown.
        if(mAlertDialog == null||!mAlertDialog.isShowing()){
            mAlertDialog = mBuilder.create();
            mAlertDialog.show();
        }

    }
}
