/*
 * Click handler for the tag picker's cancel button; it closes the window without sending anything.
 */
package com.calranex.app.extension;

import android.view.View;

class CancelListener implements View.OnClickListener {
    final FloatingWindow window;

    CancelListener(FloatingWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        window.finish();
    }
}
