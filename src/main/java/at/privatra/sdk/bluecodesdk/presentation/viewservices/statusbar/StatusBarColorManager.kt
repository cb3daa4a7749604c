package at.privatra.sdk.bluecodesdk.presentation.viewservices.statusbar

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.presentation.extensions.isDarkMode

/**
 * Lifecycle observer that paints the status bar white while the activity is started or resumed,
 * and puts back the earlier color and icon appearance on pause or stop. It does nothing while
 * disableStatusBarColorOverride is set.
 */
class StatusBarColorManager(
	private val activity: FragmentActivity,
	private val settingsRepository: SettingsRepository
) : DefaultLifecycleObserver {

	/**
	 * Icon appearance captured before the first override; null means nothing is saved yet.
	 */
	private var savedLightStatusBars: Boolean? = null
	fun applyStatusBarColor() {

		/*
		* Skips everything when the host disabled the status bar color override
		* */
		if (settingsRepository.config.disableStatusBarColorOverride) {
			return
		}

		val window = activity.window
		// onStart and onResume both apply the override. Capturing only while null keeps the
		// pre-override appearance rather than the one set by the first call.
		if (savedLightStatusBars == null) {
			savedLightStatusBars = WindowCompat.getInsetsController(window, window.decorView)
				.isAppearanceLightStatusBars
		}

		val color = ContextCompat.getColor(activity, R.color.privatra_white)

		/*
		* Sets the status bar color to white unless the host disabled the override.
		* */
		if (!settingsRepository.config.disableStatusBarColorOverride) {
			(activity).window.statusBarColor = color
		}

		// Any mode other than MODE_NIGHT_NO counts here, including MODE_NIGHT_YES. With
		// MODE_NIGHT_NO, the light-status-bar flag is always true, whatever the activity theme.
		val isDayNightModeAuto = AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO

		//Uses dark status bar items unless night mode is not forced off and the activity is in dark mode
		WindowCompat.getInsetsController(window, window.decorView)
			.isAppearanceLightStatusBars = (!isDayNightModeAuto || !activity.isDarkMode())
	}

	override fun onResume(owner: LifecycleOwner) {
		super.onResume(owner)
		applyStatusBarColor()
	}

	override fun onPause(owner: LifecycleOwner) {
		super.onPause(owner)
		// Restores the previous status bar color and item appearance
		if (!settingsRepository.config.disableStatusBarColorOverride) {
			// Nothing is restored while rollbackColor is null, and the saved appearance stays in
			// place for the next pause or stop.
			rollbackColor?.let { color ->
				val isDarkStatusBar = savedLightStatusBars
				if (!settingsRepository.config.disableStatusBarColorOverride) {
					activity.window.statusBarColor = color
				}
				isDarkStatusBar?.let {
					val window = activity.window
					WindowCompat.getInsetsController(window, window.decorView)
						.isAppearanceLightStatusBars = isDarkStatusBar
				}
				// Cleared so the next apply captures the appearance afresh.
				savedLightStatusBars = null
			}
		}
	}

	override fun onStart(owner: LifecycleOwner) {
		super.onStart(owner)
		applyStatusBarColor()
	}

	override fun onStop(owner: LifecycleOwner) {
		super.onStop(owner)
		// Restores the previous status bar color and item appearance
		if (!settingsRepository.config.disableStatusBarColorOverride) {
			rollbackColor?.let { color ->
				val isDarkStatusBar = savedLightStatusBars
				if (!settingsRepository.config.disableStatusBarColorOverride) {
					activity.window.statusBarColor = color
				}
				isDarkStatusBar?.let {
					val window = activity.window
					WindowCompat.getInsetsController(window, window.decorView)
						.isAppearanceLightStatusBars = isDarkStatusBar
				}
				savedLightStatusBars = null
			}
		}
	}

	companion object {
		/**
		 * Shared by every instance in the process; this class reads it but never sets it.
		 */
		var rollbackColor: Int? = null
	}
}
