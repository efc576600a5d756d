/*
 * Sign-up form, prefilled with a username carried over from login, with an optional avatar picked
 * from the device. submit builds a new user from the fields and the avatar URI and signs up in the
 * background through SignupCallback. cancel puts the login fragment back into the container.
 */
package com.calranex.app.registration;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.avos.avoscloud.AVUser;
import com.calranex.app.R;

public class SignupInfoFragment extends Fragment {

    /**
     * Set by setUsername before the view is built. onCreateView copies it into the field, so a
     * later setUsername shows only when the view is recreated.
     */
    private String username;
    private EditText usernameField;
    private EditText passwordField;
    ImageView avatarImage;
    /**
     * Null until an image is picked; while it is null, sign-up stores no avatar field.
     */
    Uri avatar;

    public SignupInfoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle bundle) {
        View view = inflater.inflate(R.layout.signup_info_view, container, false);
        usernameField = (EditText) view.findViewById(R.id.signup_username);
        usernameField.setText(username);
        passwordField = (EditText) view.findViewById(R.id.signup_password);
        avatarImage = (ImageView) view.findViewById(R.id.signup_avatar);
        // One listener serves submit, cancel and the avatar image and tells them apart by id. The
        // avatar tap starts the picker on the activity.
        View.OnClickListener listener = new RegistrationClickListener((RegistrationActivity) getActivity());
        view.findViewById(R.id.signup_submit).setOnClickListener(listener);
        view.findViewById(R.id.signup_cancel).setOnClickListener(listener);
        avatarImage.setOnClickListener(listener);
        return view;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void submit() {
        AVUser user = new AVUser();
        user.setUsername(usernameField.getText().toString());
        user.setPassword(passwordField.getText().toString());
        if (avatar != null) {
            // Stored as the URI string, the same form AvatarFragment parses back with Uri.parse.
            user.put("avatar", avatar.toString());
        }
        user.signUpInBackground(new SignupCallback(this));
    }

    public void cancel() {
        RegistrationActivity activity = (RegistrationActivity) getActivity();
        // Relies on RegistrationActivity.loginFragment holding the fragment to show again in
        // fragment_container.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, activity.loginFragment).commit();
    }

    /**
     * Expects a non-null result intent. The preview updates at once, but the URI is sent only when
     * submit runs.
     */
    public void handleActivityResult(Intent data) {
        avatar = data.getData();
        avatarImage.setImageURI(avatar);
    }
}
