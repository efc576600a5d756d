/*
 * Native module, exposed to JavaScript as AudioPlayer, that speaks a given text with Android
 * text-to-speech. PlayAudioWithText first checks that the music stream is not muted. It then
 * either speaks at once or creates an engine whose TtsInitListener speaks the text once
 * initialisation succeeds. After each utterance, TtsProgressListener posts ShutdownTtsRunnable to
 * release the engine a minute later, and the next play cancels that pending release. The helper
 * classes read and write this module's package-visible fields directly.
 */
package react.audio;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.widget.Toast;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.calranex.app.MainActivity;

import java.util.Date;
import java.util.HashMap;

public class ReactAudioPlayer extends ReactContextBaseJavaModule {

    TextToSpeech mTts;
    boolean mIsTtsAvailable = false;
    Handler mHandler;
    ReactApplicationContext mReactContext;

    /**
     * A single shared instance, so removeCallbacks cancels exactly the runnable that onDone
     * posted.
     */
    final Runnable shutdownTts = new ShutdownTtsRunnable(this);

    public ReactAudioPlayer(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
    }

    @Override
    public String getName() {
        return "AudioPlayer";
    }

    private void initiateTts(final String word) {
        // Any previous engine is shut down first, so only one engine stays alive per module.
        if (mTts != null)
            mTts.shutdown();
        // The word travels inside the listener because speaking has to wait until onInit reports
        // success.
        mTts = new TextToSpeech(mReactContext, new TtsInitListener(this,word), "com.svox.pico");
    }

    private boolean checkIfThereIsVolume() {
        AudioManager audioManager = (AudioManager)MainActivity.getInstance().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0)
            return false;
        return true;
    }

    final void playWord(final String word) {
        // Cancels a release scheduled after an earlier utterance, so the engine is not shut down
        // while it is in use.
        if (mHandler != null)
            mHandler.removeCallbacks(shutdownTts);
        // API 21 and above take a Bundle plus an utterance id, while older versions take a
        // HashMap. QUEUE_FLUSH drops anything still queued.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Bundle params = new Bundle();
            params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, String.valueOf(new Date().getTime()));
            mTts.speak(word, TextToSpeech.QUEUE_FLUSH,   params, String.valueOf(new Date().getTime()));
        }
        else {
            HashMap<String,String> params = new HashMap<String, String>();
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, String.valueOf(new Date().getTime()));
            mTts.speak(word, TextToSpeech.QUEUE_FLUSH,   params);
        }
    }

    UtteranceProgressListener utteranceProgressListener = new TtsProgressListener(this);

    @ReactMethod
    public void PlayAudioWithText(String mWord) {
        // Lets the hardware volume keys adjust the music stream, the same stream the mute check
        // reads.
        MainActivity.getInstance().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        boolean isNoMuteMode = checkIfThereIsVolume();
        if (!isNoMuteMode) {
            Toast.makeText(mReactContext, "当前手机处于静音状态", Toast.LENGTH_SHORT).show();
            return;
        }
        // mIsTtsAvailable stays true after a timeout or error releases the engine. The mTts null
        // check is therefore what routes the next play back through initiateTts.
        if (mIsTtsAvailable && mTts != null) {
            if (mTts.isSpeaking())
                mTts.stop();
            playWord(mWord);
        } else
            initiateTts(mWord);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacks(shutdownTts);
            mHandler = null;
        }
        if (mTts != null) {
            mTts.shutdown();
            mTts = null;
        }
        super.onCatalystInstanceDestroy();
    }
}
