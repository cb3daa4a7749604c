package at.privatra.sdk.bluecodesdk.business.models

/**
 * Exception for displaying a network error.
 */
object BCUiNetworkError : BCUiError()
