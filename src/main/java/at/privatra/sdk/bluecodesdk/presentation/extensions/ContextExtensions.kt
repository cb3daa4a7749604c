/*
 * Context helpers for screen metrics, the app label, night-mode detection and a Play services
 * check; each reads system state at call time.
 */
package at.privatra.sdk.bluecodesdk.presentation.extensions

import android.content.Context
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatDelegate

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import timber.log.Timber

/**
 * Values that define the density of the screen, used for certain scale types and dips.
 * To convert between pixels and dp, multiply the pixel value by the scale factor like so:
 *
 * ```
 * {@code px = dp * (dpi / 160)}
 * ```
 */
internal fun Context.density(): Float = resources.displayMetrics.density

/**
 * Adding 0.5 before truncating rounds half up: 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75,
 * which becomes 26.
 */
@Suppress("MagicNumber")
internal fun Context.dpToPx(dp: Int): Int = (density() * dp + 0.5f).toInt()

internal fun Context.getApplicationName(): String {
    val applicationInfo = this.applicationInfo
    val labelResource = applicationInfo.labelRes

    // A labelRes of 0 means the label is not a string resource, so the non-localized label is
    // used.
    return if (labelResource == 0) {
        applicationInfo.nonLocalizedLabel.toString()
    } else {
        this.getString(labelResource)
    }
}

internal fun Context.getDisplayHeight(): Int {
    return resources.displayMetrics.heightPixels - getStatusBarHeight()
}

internal fun Context.getStatusBarHeight(): Int {
    // Looks the dimension up by name in the framework package; a missing id yields 0, so
    // getDisplayHeight subtracts nothing.
    val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        this.resources.getDimensionPixelSize(resourceId)
    } else 0
}

internal fun Context.isDarkMode(): Boolean {
    // An explicit app-wide mode decides directly; the automatic modes fall back to the night bit
    // of the current configuration, and unknown values are logged and treated as light.
    return when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_NO -> {
            false
        }
        AppCompatDelegate.MODE_NIGHT_YES -> {
            true
        }
        AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY,
        AppCompatDelegate.MODE_NIGHT_UNSPECIFIED,
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }
        else -> {
            Timber.d("Cant determine night mode, undefined mode detected: " + AppCompatDelegate.getDefaultNightMode())
            false
        }
    }
}

fun Context.isGooglePlayServicesAvailable(): Boolean {
    // Any exception counts as unavailable, as does every result other than SUCCESS.
    return try {
        GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    } catch (ex: Exception) {
        false
    }
}
