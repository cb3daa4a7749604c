package at.privatra.sdk.bluecodesdk.business.models

/**
 * Exception for displaying a generic error.
 */
class BCUiGenericError(override val message: String) : BCUiError()
