package com.calranex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Shows the logo and an animated GIF for two seconds, then opens MainActivity.
 */
public class Splash extends Activity {

    GifImageView splash1;
    ImageView splash2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);

        splash2 = (ImageView) findViewById(R.id.splash_2);
        splash2.setImageResource(R.drawable.splash_logo);

        splash1 = (GifImageView) findViewById(R.id.splash_1);
        splash1.setImageResource(R.drawable.onboarding);

        // The Handler is tied to the main thread, so the runnable runs there after 2000 ms.
        new Handler().postDelayed(new Runnable() {

            /*
             * Showing splash screen with a timer.
             */

            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity
                Intent i = new Intent(Splash.this, MainActivity.class);
                // Finishing right after starting means Back from MainActivity leaves the app
                // instead of returning here.
                startActivity(i);

                // close this activity
                finish();
            }
        }, 2000);
    }
}
