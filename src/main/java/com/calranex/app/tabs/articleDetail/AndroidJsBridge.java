/*
 * Object exposed to page JavaScript so that a tapped word can be spoken by the activity's
 * text-to-speech engine.
 */
package com.calranex.app.tabs.articleDetail;

import android.speech.tts.TextToSpeech;
import android.webkit.JavascriptInterface;

class AndroidJsBridge {

    final WebViewActivity activity;

    AndroidJsBridge(WebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void playWord(String word) {
        // Calls made before the engine is ready are dropped. QUEUE_FLUSH cuts off any word still
        // being spoken.
        if (activity.ready) {
            activity.tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}
