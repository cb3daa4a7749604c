package at.privatra.sdk.bluecodesdk.business.models

/**
 * Exception for displaying a HTTP error.
 */
object BCUiHttpError : BCUiError()
