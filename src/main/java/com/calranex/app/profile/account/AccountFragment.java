/*
 * Shows the current user's uUID field as the whole account page.
 */
package com.calranex.app.profile.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.calranex.app.R;

public class AccountFragment extends Fragment {

    public AccountFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle bundle) {
        // The inflated root itself is cast, so account_view must be a single TextView.
        TextView view = (TextView) inflater.inflate(R.layout.account_view, container, false);
        // Requires a logged-in user, because getCurrentUser is used without a check.
        view.setText(AVUser.getCurrentUser().getString("uUID"));
        return view;
    }
}
