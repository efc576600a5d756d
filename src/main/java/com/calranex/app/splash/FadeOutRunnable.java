/*
 * Delayed task that makes SplashActivity swap the static splash for the ad, posted 500 ms after
 * creation.
 */
package com.calranex.app.splash;

class FadeOutRunnable implements Runnable {
	
    final SplashActivity activity;

	FadeOutRunnable(SplashActivity splashactivity) {
        super();
        this.activity = splashactivity;
    }

    @Override
    public void run() {
        activity.fadeOutSplash();
    }
}
