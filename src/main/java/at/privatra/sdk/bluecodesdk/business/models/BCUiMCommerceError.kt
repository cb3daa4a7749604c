package at.privatra.sdk.bluecodesdk.business.models

/**
 * Exception for displaying a MCommerce error.
 */
object BCUiMCommerceError : BCUiError()
