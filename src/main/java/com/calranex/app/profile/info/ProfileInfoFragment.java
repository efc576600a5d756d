/*
 * Profile info page that shows only the current user's username, in a layout whose root is cast to
 * TextView.
 */
package com.calranex.app.profile.info;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.calranex.app.R;

public class ProfileInfoFragment extends Fragment {

    public ProfileInfoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle bundle) {
        TextView view = (TextView) inflater.inflate(R.layout.profile_info_view, container, false);
        // The name is read only when the view is created, so a later change shows only after the
        // view is rebuilt.
        view.setText(AVUser.getCurrentUser().getUsername());
        return view;
    }
}
