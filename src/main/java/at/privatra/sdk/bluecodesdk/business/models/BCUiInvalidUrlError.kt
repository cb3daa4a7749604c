package at.privatra.sdk.bluecodesdk.business.models

/**
 * Exception for displaying an invalid-url error.
 */
object BCUiInvalidUrlError : BCUiError()
