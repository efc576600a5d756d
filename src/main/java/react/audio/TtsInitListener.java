/*
 * Completion callback for creating the TTS engine. On success it sets English, attaches the
 * progress listener, creates the handler used for delayed shutdown and speaks the pending text. On
 * failure it shows a toast and marks TTS unavailable.
 */
package react.audio;

import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;

class TtsInitListener implements TextToSpeech.OnInitListener {

    final ReactAudioPlayer player;
    final String text;

    TtsInitListener(ReactAudioPlayer player,String initText) {
        this.player = player;
        this.text = initText;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            player.mIsTtsAvailable = true;
            player.mTts.setLanguage(Locale.ENGLISH);
            player.mTts.setOnUtteranceProgressListener(player.utteranceProgressListener);
            // The Handler binds to the looper of the thread running onInit. Until it exists,
            // onDone schedules no shutdown.
            player.mHandler = new Handler();
            player.playWord(text);
        }
        else {
            Toast.makeText(player.mReactContext, "手机未安装读音功能", Toast.LENGTH_SHORT).show();
            player.mIsTtsAvailable = false;
        }
    }
}
