/*
 * Shows the animated splash used when no ad image is cached. It inflates the splash layout shared
 * with SplashScreenFragment and loads the onboarding drawable into its GifImageView, which plays
 * the drawable as an animation.
 */
package com.calranex.app.splash;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calranex.app.R;

import pl.droidsonroids.gif.GifImageView;

public class GifSplashFragment extends Fragment {

    public GifSplashFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle bundle) {

        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.splashscreen,
            container, false);
        GifImageView gifView = (GifImageView) view.findViewById(R.id.splash_1);
        gifView.setImageResource(R.drawable.onboarding);
        return view;
    }
}
