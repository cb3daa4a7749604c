package at.privatra.sdk.bluecodesdk.business.models

/**
 * Exception for displaying a Bluetooth-permission error.
 */
object BCUiBluetoothPermissionError : BCUiError()
