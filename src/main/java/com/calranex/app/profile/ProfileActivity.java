/*
 * Hosts five profile panes in one container and switches between them by hiding and showing rather
 * than replacing, so each pane keeps its state while out of sight. onCreate adds all five with the
 * launch intent's extras and leaves only the main profile pane visible. The show methods move from
 * that pane to one other pane, and showProfileFragment and the back key move back to it. Refresh
 * and avatar methods forward work to the panes, and each resume fetches the current user's record
 * from AVOSCloud and hands it to a callback.
 */
package com.calranex.app.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.calranex.app.R;
import com.calranex.app.profile.account.AccountFragment;
import com.calranex.app.profile.avatar.AvatarFragment;
import com.calranex.app.profile.info.ProfileInfoFragment;
import com.calranex.app.profile.magazineList.MagazineListFragment;

public class ProfileActivity extends FragmentActivity {

    Activity activity = this;
    ProfileFragment profileFragment;
    MagazineListFragment magazineListFragment;
    AvatarFragment avatarFragment;
    AccountFragment accountFragment;
    ProfileInfoFragment profileInfoFragment;
    android.app.AlertDialog alertDialog;

    //INITIALIZATION
    @Override
    public void onCreate(Bundle savedInstanceState){
        // the panes are made anew below, so the saved ones are not restored
        super.onCreate(null);
        setContentView(R.layout.registration_view);

        Bundle extras = getIntent().getExtras();

        // Every pane gets the same extras bundle, which is null when the intent carried no extras.
        avatarFragment = new AvatarFragment();
        avatarFragment.setArguments(extras);
        profileFragment = new ProfileFragment();
        profileFragment.setArguments(extras);
        magazineListFragment = new MagazineListFragment();
        magazineListFragment.setArguments(extras);
        profileInfoFragment = new ProfileInfoFragment();
        profileInfoFragment.setArguments(extras);
        accountFragment = new AccountFragment();
        accountFragment.setArguments(extras);

        // All five panes are added to one container in a single transaction, and the four hides
        // before commit leave the main pane as the one shown.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fragment_container, profileFragment);
        ft.add(R.id.fragment_container, avatarFragment);
        ft.add(R.id.fragment_container, magazineListFragment);
        ft.add(R.id.fragment_container, profileInfoFragment);
        ft.add(R.id.fragment_container, accountFragment);

        ft.hide(avatarFragment);
        ft.hide(magazineListFragment);
        ft.hide(profileInfoFragment);
        ft.hide(accountFragment);
        ft.commit();
    }

    /**
     * Like the other show methods below, this hides only the main pane, so it expects the caller
     * to be on that pane.
     */
    public void showProfileInfo(){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
        ft.hide(profileFragment);
        ft.show(profileInfoFragment);
        ft.commit();
    }

    public void showAvatar(){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
        ft.hide(profileFragment);
        ft.show(avatarFragment);
        ft.commit();
    }

    public void showMagazineList(){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
        ft.hide(profileFragment);
        ft.show(magazineListFragment);
        ft.commit();
    }

    /**
     * Hides whichever of the other four panes are visible, so it works from any of them and also
     * when none is showing.
     */
    public void showProfileFragment(){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
        if (avatarFragment.isVisible()) ft.hide(avatarFragment);
        if (magazineListFragment.isVisible()) ft.hide(magazineListFragment);
        if (profileInfoFragment.isVisible()) ft.hide(profileInfoFragment);
        if (accountFragment.isVisible()) ft.hide(accountFragment);
        ft.show(profileFragment);
        ft.commit();
    }

    public void showAccount(){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
        ft.hide(profileFragment);
        ft.show(accountFragment);
        ft.commit();
    }

    /**
     * Detaching and then reattaching in one transaction makes the main pane tear down and rebuild
     * its view, so it redraws with current data without a new fragment being created.
     */
    public void refreshProfileFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.detach(profileFragment);
        ft.attach(profileFragment);
        ft.commit();
    }

    public void refreshAvatar() {
        avatarFragment.refresh();
    }

    public void clearAvatar() {
        avatarFragment.clear();
    }

    /**
     * Only request code 6709 with RESULT_OK reaches the avatar pane; other results are logged and
     * go no further here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        Log.w("requestCode", String.valueOf(requestCode));
        Log.w("resultCode", String.valueOf(resultCode));
        if (requestCode == 6709 && resultCode == RESULT_OK){
            avatarFragment.handleActivityResult(data);
        }
    }

    /**
     * Back from any other pane returns to the main pane, and back from the main pane leaves the
     * activity.
     */
    @Override
    public void onBackPressed(){
        if (profileFragment.isHidden()) {
            showProfileFragment();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Looks up the user record matching both the current username and its uUID field, then fetches
     * the first match in the background and passes it to UserQueryCallback built with this
     * activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AVAnalytics.onResume(this);
        AVUser currentUser = AVUser.getCurrentUser();
        AVQuery<AVUser> query = AVUser.getQuery();
        query.whereEqualTo("username", currentUser.getUsername());
        query.whereEqualTo("uUID", currentUser.getString("uUID"));
        query.getFirstInBackground(new UserQueryCallback(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        AVAnalytics.onPause(this);
    }
}
