package at.privatra.sdk.bluecodesdk.business.models

/**
 * Exception for displaying a no-payable-accounts error.
 */
object BCUiNoPayableAccountsError : BCUiError()
