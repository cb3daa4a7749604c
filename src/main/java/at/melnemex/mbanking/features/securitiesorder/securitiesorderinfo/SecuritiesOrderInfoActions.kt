package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

/** Sends the order for signing. */
object ConfirmAction : SecuritiesOrderInfoAction()

/** Downloads the document of the order result. */
object DownloadAction : SecuritiesOrderInfoAction()

/** Downloads the cost transparency document. */
object ProceedAction : SecuritiesOrderInfoAction()

/** Clears loading, error and progress. */
object DismissAction : SecuritiesOrderInfoAction()
