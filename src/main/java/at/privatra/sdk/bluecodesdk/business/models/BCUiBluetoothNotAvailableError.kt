package at.privatra.sdk.bluecodesdk.business.models

/**
 * Exception for displaying a Bluetooth-not-available error.
 */
object BCUiBluetoothNotAvailableError : BCUiError()
