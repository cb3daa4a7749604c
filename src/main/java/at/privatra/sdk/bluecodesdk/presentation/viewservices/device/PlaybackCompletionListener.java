/*
 * Handles the end of MediaPlayer playback by abandoning the audio focus request shared through
 * DeviceServiceImpl and then releasing the player.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.device;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioManager audioManager;

    public PlaybackCompletionListener(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AudioManager audioManager;
        AudioFocusRequest playbackAttributesFocusRequest = DeviceServiceImpl.playbackAttributesFocusRequest;
        // Focus is abandoned only when both the shared request and this listener's AudioManager
        // are set; the player is released either way.
        if (playbackAttributesFocusRequest != null && (audioManager = this.audioManager) != null) {
            audioManager.abandonAudioFocusRequest(playbackAttributesFocusRequest);
        }
        mediaPlayer.release();
    }
}
