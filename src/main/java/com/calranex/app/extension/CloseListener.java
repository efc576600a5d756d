/*
 * Click handler that closes the window, attached to the continue link on the success view.
 */
package com.calranex.app.extension;

import android.view.View;

class CloseListener implements View.OnClickListener {
    final FloatingWindow window;

    CloseListener(FloatingWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        window.finish();
    }
}
