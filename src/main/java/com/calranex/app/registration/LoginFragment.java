/*
 * Login form with username and password fields. Its submit and sign-up buttons share one
 * RegistrationClickListener that forwards to RegistrationActivity. submit runs a background login
 * whose result LoginCallback handles.
 */
package com.calranex.app.registration;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.avos.avoscloud.AVUser;
import com.calranex.app.R;

public class LoginFragment extends Fragment {

    /**
     * Package-visible so RegistrationClickListener can read the typed username when it switches to
     * sign-up.
     */
    EditText usernameField;
    EditText passwordField;

    public LoginFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle bundle) {
        View view = inflater.inflate(R.layout.login_view, container, false);
        usernameField = (EditText) view.findViewById(R.id.login_username);
        passwordField = (EditText) view.findViewById(R.id.login_password);
        // The cast requires the host activity to be a RegistrationActivity.
        View.OnClickListener listener = new RegistrationClickListener((RegistrationActivity) getActivity());
        view.findViewById(R.id.login_submit).setOnClickListener(listener);
        view.findViewById(R.id.login_signup).setOnClickListener(listener);
        return view;
    }

    /**
     * Must run after onCreateView, because the fields are null until the view exists. The text is
     * sent exactly as typed, even when empty.
     */
    public void submit() {
        AVUser.logInInBackground(usernameField.getText().toString(), passwordField.getText().toString(),
                new LoginCallback(this));
    }
}
