package at.melnemex.mbanking.features.securitiesorder.securityorder

/** Verifies the order again with the server. */
object ReloadAction : SecurityOrderEvent()

/** Downloads the PRIIP product information document of the order's security. */
object DownloadPriipDocument : SecurityOrderEvent()

/** Sends the order. */
object SubmitOrder : SecurityOrderEvent()

/** The confirmation screen was opened; clears the navigation flag. */
object ConfirmationHandled : SecurityOrderEvent()

/** Clears the error and the loading flag. */
object ErrorDismissed : SecurityOrderEvent()

/** Restores the order passed in through navigation. */
object ResetOrder : SecurityOrderEvent()
