/*
 * Receives utterance progress from the TTS engine and controls the engine's lifetime. A finished
 * utterance schedules a release after an idle period, and an error releases the engine at once.
 */
package react.audio;

import android.speech.tts.UtteranceProgressListener;

class TtsProgressListener extends UtteranceProgressListener {
    final ReactAudioPlayer player;

    TtsProgressListener(ReactAudioPlayer player){
        super();
        this.player = player;
    }

    @Override
    public void onStart(String utteranceId) {

    }

    @Override
    public void onDone(String utteranceId) {
        if (player.mHandler != null)
            player.mHandler.postDelayed(player.shutdownTts, 60 * 1000);
    }

    @Override
    public void onError(String utteranceId) {
        if (player.mTts != null) {
            player.mTts.shutdown();
            player.mTts = null;
        }
    }

    @Override
    public void onStop(String utteranceId, boolean interrupted) {
        super.onStop(utteranceId, interrupted);
    }
}
