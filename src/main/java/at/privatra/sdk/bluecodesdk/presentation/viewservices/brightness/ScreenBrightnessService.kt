package at.privatra.sdk.bluecodesdk.presentation.viewservices.brightness

import android.provider.Settings
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

private const val SCREEN_BRIGHTNESS_THRESHOLD = 153 // 0.6 * 255

/**
 * These are file-level, so every instance shares the last values read. A value of -1 means not
 * read yet.
 */
private var originalBrightness: Int = -1
private var brightnessMode: Int = -1

class ScreenBrightnessService(
    val fragment: Fragment
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        if (fragment.isHidden) {
            return
        } else {
            super.onResume(owner)
        }

        val window = fragment.requireActivity().window

        // The settings are read on every resume. If the lookup throws, the stored values stay as
        // they are and the next resume tries again.
        run {
            try {
                originalBrightness = Settings.System.getInt(window.context.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS)
                brightnessMode = Settings.System.getInt(window.context.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE) // The brightness may be adjusted automatically.
            } catch (ignored: Settings.SettingNotFoundException) {
                // If the screen brightness is not available, the stored values are left as they are.
            }
        }

        // -1 (never read) is also below the threshold, so the window is raised to 0.6 in that case
        // as well.
        if (originalBrightness < SCREEN_BRIGHTNESS_THRESHOLD) { // always adjust the brightness if it's too low
            val lp = window.attributes
            lp.screenBrightness = SCREEN_BRIGHTNESS_THRESHOLD.toFloat() / 255
            window.attributes = lp
        }
        return
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        val window = fragment.requireActivity().window
        val lp = window.attributes

        if (brightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) { // Restore the auto brightness again after we changed it
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        } else {
            // For example, 102 restores 0.4. A -1 gives a negative value, which the window treats
            // as no override.
            lp.screenBrightness = originalBrightness / 255.toFloat()
        }

        window.attributes = lp
    }
}
