package at.melnemex.mbanking.features.securitiesbook.orderbookoverview

/** Loads the depots and their orders. */
object LoadAction : OrderBookOverviewEmpty()

/** Clears the error and the loading flag. */
object ResetAction : OrderBookOverviewEmpty()
