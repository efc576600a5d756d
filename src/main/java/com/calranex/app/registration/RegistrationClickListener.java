package com.calranex.app.registration;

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
            activity.showSignupInfo(activity.loginFragment.usernameField.getText().toString());
        } else if (view.getId() == R.id.signup_submit) {
            activity.onSignupSubmit();
        } else {
            activity.onSignupCancel();
        }
    }
}
