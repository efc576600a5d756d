/*
 * Result handler for a background login: it goes to the main screen on success and shows the error
 * in a toast otherwise.
 */
package com.calranex.app.registration;

import android.widget.Toast;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;

class LoginCallback extends LogInCallback<AVUser> {
    final LoginFragment fragment;

    LoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(AVUser user, AVException e) {
        // The fragment may have been detached while the request was running. Without this check
        // getActivity could be null, and the cast or the toast would fail.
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
