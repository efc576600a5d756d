/*
 * Runs the login and signup flow in a single fragment container, starting with the login pane and
 * switching to the signup pane once a username is known. Submit and cancel calls from outside are
 * forwarded to the matching pane, results from other activities go to the signup pane, and
 * goToMain leaves for the main screen. Leaving with the back key takes two presses within two
 * seconds, and leaving this way logs out any current user.
 */
package com.calranex.app.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVUser;
import com.calranex.app.R;
import com.calranex.app.MainActivity;

public class RegistrationActivity extends FragmentActivity {

    private Activity activity = this;

    LoginFragment loginFragment;
    private SignupInfoFragment signupInfoFragment;

    private Handler handler = new Handler();
    private final Runnable resetExitFlag = new ResetExitFlagRunnable(this);
    boolean exitPending;

    /**
     * The username is set before the swap. replace removes the login pane, and because no
     * back-stack entry is added, the back key does not return to it.
     */
    public void showSignupInfo(String username){
        signupInfoFragment.setUsername(username);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
        ft.replace(R.id.fragment_container, signupInfoFragment);
        ft.commit();
    }

    /**
     * Finishing right after the start removes this activity, so back from the main screen does not
     * come here.
     */
    public void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void onSignupSubmit() {
        signupInfoFragment.submit();
    }

    public void onSignupCancel() {
        signupInfoFragment.cancel();
    }

    public void onLoginSubmit() {
        loginFragment.submit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // A null result is reported to analytics and dropped before the request code is checked,
        // whatever that code is.
        if (data == null) {
            AVAnalytics.reportError(this, "RegistrationActivity onActivityResult, result was null");
            return;
        }
        if (signupInfoFragment == null) {
            AVAnalytics.reportError(this, "RegistrationActivity onActivityResult, signupInfoFragment was null");
            return;
        }
        if (requestCode == 6709 && resultCode == RESULT_OK){
            signupInfoFragment.handleActivityResult(data);
        }
    }

    @Override
    public void onBackPressed() {
        // A second press while exitPending is set logs out the current user, if any, and leaves.
        // The first press sets the flag, shows a toast and posts resetExitFlag to run after 2000
        // ms.
        if (this.exitPending) {
            if (AVUser.getCurrentUser() != null) AVUser.logOut();
            super.onBackPressed();
        } else {
            this.exitPending = true;
            Toast.makeText(this.activity, "再按一次退出登陆", Toast.LENGTH_SHORT).show();
            this.handler.postDelayed(this.resetExitFlag, 2000);
        }
    }


    @Override
    protected void onDestroy() {
        // Any pending resetExitFlag post is removed, so the runnable does not run after the
        // activity is gone.
        super.onDestroy();
        if (this.handler != null) {
            this.handler.removeCallbacks(this.resetExitFlag);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.registration_view);

        loginFragment = new LoginFragment();
        // The signup pane is created here but enters the container only in showSignupInfo.
        signupInfoFragment = new SignupInfoFragment();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fragment_container, loginFragment);
        ft.commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AVAnalytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AVAnalytics.onResume(this);
    }

}
