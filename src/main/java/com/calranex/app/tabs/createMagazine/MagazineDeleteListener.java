/*
 * On click, asks the MagazineActivity to show its exit dialog; this listener deletes nothing
 * itself.
 */
package com.calranex.app.tabs.createMagazine;

import android.view.View;

class MagazineDeleteListener implements View.OnClickListener {
    final MagazineActivity activity;

    MagazineDeleteListener(MagazineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showExitDialog();
    }
}
