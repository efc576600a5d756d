/*
 * The main profile page shows the signed-in user's name. Taps on the avatar, magazines, info and
 * account rows go to ProfileActivity through one shared ProfileRowClickListener.
 */
package com.calranex.app.profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.calranex.app.R;

public class ProfileFragment extends Fragment {

    public ProfileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle bundle) {
        View view = inflater.inflate(R.layout.profile_view, container, false);
        ((TextView) view.findViewById(R.id.profile_username)).setText(AVUser.getCurrentUser().getUsername());
        // The cast requires the host to be a ProfileActivity. One listener serves all four rows
        // and tells them apart by view id.
        View.OnClickListener listener = new ProfileRowClickListener((ProfileActivity) getActivity());
        view.findViewById(R.id.profile_avatar).setOnClickListener(listener);
        view.findViewById(R.id.profile_magazines).setOnClickListener(listener);
        view.findViewById(R.id.profile_info).setOnClickListener(listener);
        view.findViewById(R.id.profile_account).setOnClickListener(listener);
        return view;
    }
}
