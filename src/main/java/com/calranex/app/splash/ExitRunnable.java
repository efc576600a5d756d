/*
 * Delayed task that closes the splash activity with a fade. SplashActivity posts it 3000 ms after
 * the ad is revealed.
 */
package com.calranex.app.splash;

import com.calranex.app.R;

class ExitRunnable implements Runnable {
	
    final SplashActivity activity;


	ExitRunnable(SplashActivity splashactivity) {
        super();
        this.activity = splashactivity;
    }

    @Override
    public void run() {
        activity.finish();
        // Called right after finish so that closing uses the fade animations instead of the
        // default transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
