/*
 * Result handler for a background sign-up, built the same way as LoginCallback. It does nothing
 * once the fragment is detached, goes to the main screen on success and shows the error in a toast
 * otherwise.
 */
package com.calranex.app.registration;

import android.widget.Toast;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SignUpCallback;

class SignupCallback extends SignUpCallback {
    final SignupInfoFragment fragment;

    SignupCallback(SignupInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(AVException e) {
        if (!fragment.isAdded()) {
            return;
        }
        if (e == null) {
            ((RegistrationActivity) fragment.getActivity()).goToMain();
        } else {
            Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
