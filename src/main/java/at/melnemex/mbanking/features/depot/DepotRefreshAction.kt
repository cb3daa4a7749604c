package at.melnemex.mbanking.features.depot

/** Retry after an error: ends the loading state of the depot screen. */
object DepotRefreshAction : DepotActions()
