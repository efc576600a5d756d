/*
 * Lets a tap on the splash ad image end the splash early. The hosting activity is cast to
 * SplashActivity, so the fragment must be attached to one.
 */
package com.calranex.app.splash;

import android.view.View;

class AdClickListener implements View.OnClickListener {

    AdFragment fragment;

    AdClickListener(AdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((SplashActivity)fragment.getActivity()).finishSplash();
    }
}
