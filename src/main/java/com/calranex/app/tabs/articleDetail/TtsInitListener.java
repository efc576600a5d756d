/*
 * Completes text-to-speech setup: when the engine reports success it sets English as the language
 * and marks the activity ready; on any other status, ready is left unchanged.
 */
package com.calranex.app.tabs.articleDetail;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class TtsInitListener implements TextToSpeech.OnInitListener {

    final WebViewActivity activity;

    TtsInitListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            activity.tts.setLanguage(Locale.ENGLISH);
            activity.ready = true;
        }
    }
}
