/*
 * Once a user fetch finishes without error, refreshes the profile fragment and then the avatar on
 * ProfileActivity. Nothing happens on error.
 */
package com.calranex.app.profile;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.GetCallback;

class UserQueryCallback extends GetCallback<AVUser> {
    final ProfileActivity activity;

    UserQueryCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(AVUser user, AVException e) {
        if (e == null) {
            activity.refreshProfileFragment();
            activity.refreshAvatar();
        }
    }
}
