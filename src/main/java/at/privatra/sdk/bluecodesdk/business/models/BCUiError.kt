package at.privatra.sdk.bluecodesdk.business.models

/**
 * An exception that signals a business/repository failure to the UI.
 */
sealed class BCUiError : Exception()
