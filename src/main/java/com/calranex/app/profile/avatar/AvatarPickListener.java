/*
 * Opens the system content picker for any image type on the given activity. The request uses code
 * 6709, so the result comes back to that activity's onActivityResult.
 */
package com.calranex.app.profile.avatar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class AvatarPickListener implements View.OnClickListener {
    final Activity activity;

    AvatarPickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 6709);
    }
}
