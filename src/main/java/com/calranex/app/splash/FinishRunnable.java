/*
 * Delayed task that ends the animated splash, posted 2200 ms after creation when no ad image is
 * cached.
 */
package com.calranex.app.splash;

class FinishRunnable implements Runnable {
	
    final SplashActivity activity;

    FinishRunnable(SplashActivity splashactivity) {
        super();
        this.activity = splashactivity;
    }

	@Override
	public void run() {
        activity.finishSplash();
    }
}
