/*
 * Carries out a confirmed delete: it closes the dialog, starts a background delete of the
 * magazine, and finishes the activity without waiting for the delete to complete.
 */
package com.calranex.app.tabs.createMagazine;

import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {
    final MagazineActivity activity;

    DeleteConfirmListener(MagazineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        activity.magazine.deleteInBackground();
        activity.finish();
    }
}
