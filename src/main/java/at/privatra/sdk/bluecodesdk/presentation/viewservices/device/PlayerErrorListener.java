/*
 * Reacts to MediaPlayer errors in one of two ways, picked by the mode given at construction.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.device;

import android.media.MediaPlayer;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    // 0 resets the player and lets the error through; otherwise the player is released.
    public final int mode;

    public PlayerErrorListener(int i) {
        this.mode = i;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        switch (this.mode) {
            case 0:
                DeviceServiceImpl.Companion companion = DeviceServiceImpl.Companion;
                mediaPlayer.reset();
                // Returning false marks the error as unhandled, so MediaPlayer then calls its
                // completion listener.
                return false;
            default:
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                // Returning true marks the error as handled, so no completion callback follows and
                // the player is released here.
                return true;
        }
    }
}
