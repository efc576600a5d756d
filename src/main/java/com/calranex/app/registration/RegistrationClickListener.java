/*
 * A single click handler for both the login and the sign-up forms; it sends each tap to
 * RegistrationActivity according to the view id.
 */
package com.calranex.app.registration;

import android.content.Intent;
import android.view.View;

import com.calranex.app.R;

class RegistrationClickListener implements View.OnClickListener {
    final RegistrationActivity activity;

    RegistrationClickListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.login_submit) {
            activity.onLoginSubmit();
        } else if (view.getId() == R.id.login_signup) {
            // Carries the username typed on the login form over to the sign-up screen.
            activity.showSignupInfo(activity.loginFragment.usernameField.getText().toString());
        } else if (view.getId() == R.id.signup_submit) {
            activity.onSignupSubmit();
        } else if (view.getId() == R.id.signup_avatar) {
            // Started on the activity with the same code as the profile avatar picker, so the
            // result reaches RegistrationActivity's onActivityResult.
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 6709);
        } else {
            // Any other id, including signup_cancel, cancels sign-up.
            activity.onSignupCancel();
        }
    }
}
