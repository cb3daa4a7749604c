package at.privatra.sdk.bluecodesdk.business.models

/**
 * Exception for displaying a location-permission error.
 */
object BCUiLocationPermissionError : BCUiError()
