package at.privatra.sdk.bluecodesdk.business.models

/**
 * Exception for displaying a vending-machine-not-found error.
 */
object BCUiVendingMachineNotFoundError : BCUiError()
