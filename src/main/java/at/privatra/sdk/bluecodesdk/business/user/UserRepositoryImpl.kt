/*
 * Stores user flags and the pin handling mode in SharedPreferences, one key per property. Each get
 * reads its key again, and each set writes it with apply(), so the object caches nothing. A
 * missing key falls back to a fixed default: false for every flag except sound and vibration,
 * which default to true. The pin mode is saved as its enum ordinal, and pin verification is
 * derived from it rather than stored. reset clears only the two biometrics flags.
 */
package at.privatra.sdk.bluecodesdk.business.user

import android.content.SharedPreferences
import at.privatra.sdk.bluecodesdk.public_.models.BCUiPinHandlingMode

internal class UserRepositoryImpl(private val sharedPreferences: SharedPreferences) : UserRepository {
    override var useBiometrics: Boolean
        get() = sharedPreferences.getBoolean("useBiometrics", false)
        set(value) = sharedPreferences.edit().putBoolean("useBiometrics", value).apply()

    override var activateBiometricsOngoing: Boolean
        get() = sharedPreferences.getBoolean("activateBiometricsOngoing", false)
        set(value) = sharedPreferences.edit().putBoolean("activateBiometricsOngoing", value).apply()

    override var requestedCameraPermission: Boolean
        get() = sharedPreferences.getBoolean("permissionCameraRequested", false)
        set(value) = sharedPreferences.edit().putBoolean("permissionCameraRequested", value).apply()

    override var requestedBluetoothPermission: Boolean
        get() = sharedPreferences.getBoolean("permissionBluetoothRequested", false)
        set(value) = sharedPreferences.edit().putBoolean("permissionBluetoothRequested", value).apply()

    override var requestedLocationPermission: Boolean
        get() = sharedPreferences.getBoolean("permissionLocationRequested", false)
        set(value) = sharedPreferences.edit().putBoolean("permissionLocationRequested", value).apply()

    override var requestedNotificationPermission: Boolean
        get() = sharedPreferences.getBoolean("permissionNotificationRequested", false)
        set(value) { sharedPreferences.edit().putBoolean("permissionNotificationRequested", value).apply() }

    override var canPlaySound: Boolean
        get() = sharedPreferences.getBoolean("canPlaySound", true)
        set(value) = sharedPreferences.edit().putBoolean("canPlaySound", value).apply()

    override var canVibrate: Boolean
        get() = sharedPreferences.getBoolean("canVibrate", true)
        set(value) = sharedPreferences.edit().putBoolean("canVibrate", value).apply()

    override var pinHandlingMode: BCUiPinHandlingMode
        get() {
            // -1 marks a missing entry. getOrNull turns it, or any ordinal outside the current
            // constants, into null, and the getter then falls back to DEFAULT. Because ordinals
            // are stored, reordering the enum constants changes what saved values mean.
            val ordinal = sharedPreferences.getInt("pinHandlingMode", -1)
            return BCUiPinHandlingMode.values().getOrNull(ordinal) ?: BCUiPinHandlingMode.DEFAULT
        }
        set(value) = sharedPreferences.edit().putInt("pinHandlingMode", value.ordinal).apply()

    override val pinVerificationEnabled: Boolean
        get() = when (pinHandlingMode) {
            BCUiPinHandlingMode.DEFAULT -> true
            else -> false
        }

    override fun reset() {
        useBiometrics = false
        activateBiometricsOngoing = false
    }

    companion object
}
