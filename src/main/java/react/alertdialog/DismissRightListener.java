/*
 * Click handler for the dialog's right button. It invokes the optional JavaScript callback before
 * dismissing the dialog stored on the module.
 */
package react.alertdialog;

import android.view.View;

import com.facebook.react.bridge.Callback;

class DismissRightListener implements View.OnClickListener {
    final ReactAlertDialog dialog;
    final Callback callback;

    DismissRightListener(ReactAlertDialog dialog,Callback callback){
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback == null){
            dialog.mAlertDialog.dismiss();
        }else {
            callback.invoke();
            dialog.mAlertDialog.dismiss();
        }
    }
}
