package at.privatra.sdk.bluecodesdk.business.models

/**
 * Exception for displaying a camera-permission error.
 */
object BCUiCameraPermissionError : BCUiError()
