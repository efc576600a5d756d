package com.calranex.app.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.af;
import android.util.Log;

import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.calranex.app.R;
import com.calranex.app.profile.account.AccountFragment;
import com.calranex.app.profile.avatar.AvatarFragment;
import com.calranex.app.profile.info.ProfileInfoFragment;
import com.calranex.app.profile.magazineList.MagazineListFragment;

public class ProfileActivity extends android.support.v4.app.o {

    Activity activity = this;
    ProfileFragment profileFragment;
    MagazineListFragment magazineListFragment;
    AvatarFragment avatarFragment;
    AccountFragment accountFragment;
    ProfileInfoFragment profileInfoFragment;
    android.support.v7.app.o appCompatDelegate;

    //INITIALIZATION
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_view);

        Bundle extras = getIntent().getExtras();

        avatarFragment = new AvatarFragment();
        avatarFragment.b(extras);
        profileFragment = new ProfileFragment();
        profileFragment.b(extras);
        magazineListFragment = new MagazineListFragment();
        magazineListFragment.b(extras);
        profileInfoFragment = new ProfileInfoFragment();
        profileInfoFragment.b(extras);
        accountFragment = new AccountFragment();
        accountFragment.b(extras);

        af ft = f().a();
        ft.a(R.id.fragment_container, profileFragment);
        ft.a(R.id.fragment_container, avatarFragment);
        ft.a(R.id.fragment_container, magazineListFragment);
        ft.a(R.id.fragment_container, profileInfoFragment);
        ft.a(R.id.fragment_container, accountFragment);

        ft.b(avatarFragment);
        ft.b(magazineListFragment);
        ft.b(profileInfoFragment);
        ft.b(accountFragment);
        ft.a();
    }

    public void showProfileInfo(){
        af ft = f().a();
        ft.a(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
        ft.b(profileFragment);
        ft.c(profileInfoFragment);
        ft.a();
    }

    public void showAvatar(){
        af ft = f().a();
        ft.a(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
        ft.b(profileFragment);
        ft.c(avatarFragment);
        ft.a();
    }

    public void showMagazineList(){
        af ft = f().a();
        ft.a(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
        ft.b(profileFragment);
        ft.c(magazineListFragment);
        ft.a();
    }

    public void showProfileFragment(){
        af ft = f().a();
        ft.a(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
        if (avatarFragment.h()) ft.b(avatarFragment);
        if (magazineListFragment.h()) ft.b(magazineListFragment);
        if (profileInfoFragment.h()) ft.b(profileInfoFragment);
        if (accountFragment.h()) ft.b(accountFragment);
        ft.c(profileFragment);
        ft.a();
    }

    public void showAccount(){
        af ft = f().a();
        ft.a(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
        ft.b(profileFragment);
        ft.c(accountFragment);
        ft.a();
    }

    public void refreshProfileFragment() {
        af ft = f().a();
        ft.d(profileFragment);
        ft.e(profileFragment);
        ft.a();
    }

    public void refreshAvatar() {
        avatarFragment.refresh();
    }

    public void clearAvatar() {
        avatarFragment.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        Log.w("requestCode", String.valueOf(requestCode));
        Log.w("resultCode", String.valueOf(resultCode));
        if (requestCode == 6709 && resultCode == RESULT_OK){
            avatarFragment.handleActivityResult(data);
        }
    }

    @Override
    public void onBackPressed(){
        if (profileFragment.i()) {
            showProfileFragment();
        } else {
            super.onBackPressed();
        }
    }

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
