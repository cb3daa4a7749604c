package at.privatra.sdk.bluecodesdk.business.models

/**
 * Exception for displaying a Bluebuy-not-supported error.
 */
object BCUiBluebuyNotSupportedError : BCUiError()
