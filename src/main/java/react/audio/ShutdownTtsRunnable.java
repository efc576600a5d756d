/*
 * Releases the player's text-to-speech engine and clears the field, so the next play creates a
 * fresh engine.
 */
package react.audio;

class ShutdownTtsRunnable implements Runnable {

    final ReactAudioPlayer player;

    ShutdownTtsRunnable(ReactAudioPlayer player){
        this.player = player;
    }

    @Override
    public void run() {
        if (player.mTts != null) {
            player.mTts.shutdown();
            player.mTts = null;
        }
    }
}
