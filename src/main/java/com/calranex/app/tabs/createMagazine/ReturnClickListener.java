/*
 * Dismisses the MagazineActivity's dialog on click and leaves the activity open, unlike the
 * confirm path in DeleteConfirmListener.
 */
package com.calranex.app.tabs.createMagazine;

import android.view.View;

class ReturnClickListener implements View.OnClickListener {
    final MagazineActivity activity;

    ReturnClickListener(MagazineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}
