/*
 * Plays short asset sounds and gives a one-shot vibration, each only if a UserRepository flag
 * allows it. playSound builds a MediaPlayer whose listeners handle the rest of its life: once
 * prepared it takes transient audio focus and starts, and on completion or error it gives focus
 * back and releases itself. vibrate picks the vibrator service by API level.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.device

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import java.io.IOException
import java.util.Locale
import timber.log.Timber

class DeviceServiceImpl(
    private val context: Context,
    private val userRepository: UserRepository
) : DeviceService {

    companion object {
        /**
         * Shared by all instances, so every abandon call passes the same object that was used to
         * request focus.
         */
        private val audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            .setAudioAttributes(AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build())
            .build()
    }

    /**
     * Play a defined sound, but only if the user did not mute the sound.
     */
    override fun playSound(soundFileName: String) {
        if (userRepository.canPlaySound) {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

            val mediaPlayer = MediaPlayer().apply {
                // Start waits for this callback because prepareAsync returns before the player is
                // ready; playback starts whatever the focus request returns.
                setOnPreparedListener { player ->
                    audioManager?.requestAudioFocus(audioFocusRequest)
                    player.start()
                }
                setOnErrorListener { player, _, _ ->
                    audioManager?.abandonAudioFocusRequest(audioFocusRequest)
                    player.release()
                    // Returning true marks the error as handled, so the completion listener is not
                    // also called and release runs only once.
                    true
                }
                setOnCompletionListener { player ->
                    audioManager?.abandonAudioFocusRequest(audioFocusRequest)
                    player.release()
                }
            }

            try {
                val assets = context.assets
                // The name is matched case-insensitively against SoundType, so "yes" plays YES. An
                // unknown name makes valueOf throw IllegalArgumentException, which is caught and
                // logged below.
                val assetFileDescriptor = assets.openFd(
                    SoundType.valueOf(soundFileName.uppercase(Locale.ROOT)).soundFileName
                )

                try {
                    mediaPlayer.setDataSource(
                        assetFileDescriptor.fileDescriptor,
                        assetFileDescriptor.startOffset,
                        assetFileDescriptor.length
                    )
                } finally {
                    // Closed in finally on success and failure alike, since the player does not
                    // need the descriptor after setDataSource returns.
                    assetFileDescriptor.close()
                }

                mediaPlayer.prepareAsync()
            } catch (e: IOException) {
                Timber.e(e)
                // No listener has run on these paths, so the player is released here; focus was
                // never requested, so none is abandoned.
                mediaPlayer.release()
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                mediaPlayer.release()
            }
        }
    }

    /**
     * Vibrate, but only if the user has not disabled vibration.
     */
    override fun vibrate() {
        if (userRepository.canVibrate) {
            // From API 31 the default vibrator comes from VibratorManager; a null from either path
            // skips vibration.
            val vibrator: Vibrator? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)?.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }

            if (vibrator?.hasVibrator() == true) {
                // One 400 ms pulse at the device's default strength.
                val vibrationEffect = VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE)

                vibrator.vibrate(vibrationEffect)
            }
        }
    }

    /**
     * Available sound types.
     */
    enum class SoundType(
        val soundFileName: String
    ) {
        /**
         * playSound matches the constant name, not this path, so passing "yes" plays this asset.
         */
        YES("sounds/Blue_Code_Beep_YES.wav"),
        NO("sounds/Blue_Code_Beep_NO.wav"),
        NOTIFICATION("sounds/Blue_Code_Beep_NOTIFICATION.mp3")
    }
}
