/*
 * Runs the launch splash. When an ad image is cached, a static splash is shown over a hidden ad
 * fragment, swapped for the ad after 500 ms and closed 3000 ms later, about 3.5 s in all unless
 * the ad is tapped. Otherwise an animated splash closes after 2200 ms. Each step is a Handler post
 * of a small Runnable class. The handler field holds only the pending exit, so finishSplash and
 * onDestroy can cancel it.
 */
package com.calranex.app.splash;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.calranex.app.R;

public class SplashActivity extends FragmentActivity {

    SplashScreenFragment splashFragment;
    GifSplashFragment gifFragment;
    AdFragment adFragment;

    private Handler handler;
    /**
     * Set once the activity pauses and not cleared anywhere in this class. fadeOutSplash reads it
     * to avoid fragment transactions while the activity is in the background.
     */
    private boolean paused = false;

    /**
     * A single shared instance, so that removeCallbacks finds the exact Runnable that was posted.
     */
    private Runnable exitRunnable = new ExitRunnable(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // With a cached ad image, add it hidden behind the splash and reveal it shortly after;
        // otherwise play the animated splash and leave.
        if(SplashImageLoader.hasCachedImage()){
            splashFragment = new SplashScreenFragment();
            adFragment = new AdFragment();
            transaction.add(R.id.fragment_container, splashFragment);
            // Both fragments share one container. The ad is added last and hidden, so
            // fadeOutSplash only has to swap visibility.
            transaction.add(R.id.fragment_container, adFragment);
            transaction.hide(adFragment);
            new Handler().postDelayed(new FadeOutRunnable(this), 500);
        }else{
            gifFragment = new GifSplashFragment();
            transaction.add(R.id.fragment_container, gifFragment);
            new Handler().postDelayed(new FinishRunnable(this), 2200);
        }

        transaction.commit();
    }

    /**
     * Also called by AdClickListener on a tap. It cancels the pending timed exit first so the
     * activity is not finished twice.
     */
    public void finishSplash() {
        if (handler != null) {
            handler.removeCallbacks(exitRunnable);
            handler = null;
        }
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onPause() {
        paused = true;
        super.onPause();
    }


    /**
     * Reveals the ad with a cross-fade and then schedules the exit. When the activity is paused,
     * the transaction is skipped, because a commit after the activity's state is saved throws
     * IllegalStateException, and only the exit is scheduled.
     */
    final void fadeOutSplash() {

        if (paused) {
            handler = new Handler();
            handler.postDelayed(exitRunnable, 3000L);
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        transaction.hide(splashFragment);
        transaction.show(adFragment);
        transaction.commit();
        // Replaces any earlier handler reference. Only the handler stored here is reached by
        // finishSplash and onDestroy.
        handler = new Handler();
        handler.postDelayed(exitRunnable, 3000L);
    }

    @Override
        protected void onDestroy() {
            // Drops a pending exit so that exitRunnable does not run against a destroyed activity.
            if (handler != null) {
                handler.removeCallbacks(exitRunnable);
                handler = null;
            }
            super.onDestroy();
        }


}
