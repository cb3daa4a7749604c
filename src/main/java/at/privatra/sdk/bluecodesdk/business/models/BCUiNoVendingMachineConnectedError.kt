package at.privatra.sdk.bluecodesdk.business.models

/**
 * Exception for displaying a no-vending-machine-connected error.
 */
object BCUiNoVendingMachineConnectedError : BCUiError()
