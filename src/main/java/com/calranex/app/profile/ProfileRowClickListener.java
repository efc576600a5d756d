/*
 * Sends a profile row tap to the matching ProfileActivity screen, chosen by the clicked view's id.
 */
package com.calranex.app.profile;

import android.view.View;

import com.calranex.app.R;

class ProfileRowClickListener implements View.OnClickListener {
    final ProfileActivity activity;

    ProfileRowClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.profile_avatar) {
            activity.showAvatar();
        } else if (view.getId() == R.id.profile_magazines) {
            activity.showMagazineList();
        } else if (view.getId() == R.id.profile_info) {
            activity.showProfileInfo();
        } else {
            // Any id other than the first three, including profile_account, opens the account
            // screen.
            activity.showAccount();
        }
    }
}
