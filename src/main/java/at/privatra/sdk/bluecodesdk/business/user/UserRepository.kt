package at.privatra.sdk.bluecodesdk.business.user

import at.privatra.sdk.bluecodesdk.public_.models.BCUiPinHandlingMode

/**
 * The user's stored choices: biometrics, sound, vibration, PIN handling and which permissions were
 * asked for already.
 */
interface UserRepository {
    var useBiometrics: Boolean
    var activateBiometricsOngoing: Boolean
    var requestedCameraPermission: Boolean
    var requestedBluetoothPermission: Boolean
    var requestedLocationPermission: Boolean
    var requestedNotificationPermission: Boolean
    var canPlaySound: Boolean
    var canVibrate: Boolean
    var pinHandlingMode: BCUiPinHandlingMode
    val pinVerificationEnabled: Boolean
    fun reset()
}
