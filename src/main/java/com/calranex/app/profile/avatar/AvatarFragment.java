/*
 * The avatar page shows the image whose URI string is stored in the current user's avatar field. A
 * tap on the image opens a picker, and the picked URI is saved back to the user. The host activity
 * must pass the picker result to handleActivityResult.
 */
package com.calranex.app.profile.avatar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.avos.avoscloud.AVUser;
import com.calranex.app.R;

public class AvatarFragment extends Fragment {

    private ImageView avatarImage;

    public AvatarFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle bundle) {
        avatarImage = (ImageView) inflater.inflate(R.layout.avatar_view, container, false);
        // The picker is started on the activity, so its result is delivered to the activity's
        // onActivityResult, not to this fragment.
        avatarImage.setOnClickListener(new AvatarPickListener(getActivity()));
        refresh();
        return avatarImage;
    }

    public void refresh() {
        String avatar = AVUser.getCurrentUser().getString("avatar");
        // A null field clears the image instead of trying to parse a URI.
        avatarImage.setImageURI(avatar == null ? null : Uri.parse(avatar));
    }

    public void clear() {
        avatarImage.setImageDrawable(null);
    }

    /**
     * Saves in the background but refreshes at once from the user as just updated locally, so the
     * new image appears before the save completes.
     */
    public void handleActivityResult(Intent data) {
        Uri avatar = data.getData();
        AVUser user = AVUser.getCurrentUser();
        user.put("avatar", avatar.toString());
        user.saveInBackground();
        refresh();
    }
}
