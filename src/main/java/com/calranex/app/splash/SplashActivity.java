package com.calranex.app.splash;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.b.as;
import android.support.v4.b.x;

import com.calranex.app.R;

public class SplashActivity extends x {

    SplashScreenFragment splashFragment;
    GifSplashFragment gifFragment;
    AdFragment adFragment;

    private Handler handler;
    private boolean paused = false;

    private Runnable finishRunnable = new ExitRunnable(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment);

        as transaction = f().a();

        // With a cached ad image, add it hidden behind the splash and reveal it shortly after;
        // otherwise play the animated splash and leave.
        if(SplashImageLoader.hasCachedImage()){
            splashFragment = new SplashScreenFragment();
            adFragment = new AdFragment();
            transaction.a(R.id.fragment_container, splashFragment);
            transaction.a(R.id.fragment_container, adFragment);
            transaction.b(adFragment);
            new Handler().postDelayed(new FadeOutRunnable(this), 500);
        }else{
            gifFragment = new GifSplashFragment();
            transaction.a(R.id.fragment_container, gifFragment);
            new Handler().postDelayed(new FinishRunnable(this), 2200);
        }

        transaction.a();
    }

    public void finishSplash() {
        if (handler != null) {
            handler.removeCallbacks(finishRunnable);
            handler = null;
        }
        finish();
        overridePendingTransition(com.calranex.app.R.anim.fade_in, com.calranex.app.R.anim.fade_out);
    }

    @Override
    protected void onPause() {
        paused = true;
        super.onPause();
    }


    final void fadeOutSplash() {

        if (this == null || paused) {
            handler = new Handler();
            handler.postDelayed(finishRunnable, 3000L);
            return;
        }
        as transaction = f().a();
        transaction.a(R.anim.fade_in, R.anim.fade_out);
        transaction.b(splashFragment);
        transaction.c(adFragment);
        transaction.a();
        handler = new Handler();
        handler.postDelayed(finishRunnable, 3000L);
    }

    @Override
        protected void onDestroy() {
            if (handler != null) {
                handler.removeCallbacks(finishRunnable);
                handler = null;
            }
            super.onDestroy();
        }


}
