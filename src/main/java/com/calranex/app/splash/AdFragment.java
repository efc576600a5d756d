/*
 * Builds the ad view for the splash. It inflates an image layout and, when a splash bitmap can be
 * loaded, shows the bitmap and makes it tappable so that a tap ends the splash through
 * AdClickListener.
 */
package com.calranex.app.splash;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calranex.app.ApiConfig;
import com.calranex.app.R;

public class AdFragment extends Fragment {

    private View.OnClickListener clickListener = new AdClickListener(this);

    public AdFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle bundle) {

        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.splash_image,
            container, false);

        ImageView  img = (ImageView) view.findViewById(R.id.splash_img);

        // The bitmap is fetched again here rather than passed in. When it is null the image stays
        // empty and gets no click handler, so the ad cannot be tapped away.
        Bitmap bitmap = ApiConfig.getSplashBitmap();

        if(bitmap != null){
            img.setImageBitmap(bitmap);
            img.setOnClickListener(clickListener);
        }

        return view;
    }

}
