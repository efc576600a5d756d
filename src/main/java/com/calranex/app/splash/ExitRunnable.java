package com.calranex.app.splash;

import com.calranex.app.R;

class ExitRunnable implements Runnable {
	
	static final int crossfade = R.anim.fade_in;
	static final int uncrossfade = R.anim.fade_out;

    final SplashActivity activity;


	ExitRunnable(SplashActivity splashactivity) {
        super();
        this.activity = splashactivity;
    }

    @Override
    public void run() {
        activity.finish();
        activity.overridePendingTransition(crossfade, uncrossfade);
    }
}
