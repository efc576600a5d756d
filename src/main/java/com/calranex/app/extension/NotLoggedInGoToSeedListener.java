/*
 * Click handler on the login prompt's link: it finishes the share window, then starts MainActivity
 * from it.
 */
package com.calranex.app.extension;

import android.content.Intent;
import android.view.View;

import com.calranex.app.MainActivity;

class NotLoggedInGoToSeedListener implements View.OnClickListener {
    final FloatingWindow window;

    NotLoggedInGoToSeedListener(FloatingWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        // finish() only schedules teardown, so the activity can still launch the next one
        // afterwards.
        window.finish();
        window.startActivity(new Intent(window, MainActivity.class));
    }
}
