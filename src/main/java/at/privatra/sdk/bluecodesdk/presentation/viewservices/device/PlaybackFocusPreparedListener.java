/*
 * Starts a MediaPlayer once it is prepared, first requesting audio focus through the request
 * shared in DeviceServiceImpl.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.device;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;

public final class PlaybackFocusPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioManager audioManager;

    public PlaybackFocusPreparedListener(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        AudioManager audioManager;
        AudioFocusRequest playbackAttributesFocusRequest = DeviceServiceImpl.playbackAttributesFocusRequest;
        // If the shared request or the AudioManager is null, no focus is requested. Playback
        // starts whatever requestAudioFocus returns, because its result is not read.
        if (playbackAttributesFocusRequest != null && (audioManager = this.audioManager) != null) {
            audioManager.requestAudioFocus(playbackAttributesFocusRequest);
        }
        mediaPlayer.start();
    }
}
