package at.melnemex.mbanking.features.securitiesbook.orderbookinfo

/** Loads and saves the order's detail document (the order PDF button). */
object OrderBookInfoNavigateAction : OrderBookInfoAction()

/** Loads and saves the order's invoice document (the invoice PDF button). */
object OrderBookInfoDismissAction : OrderBookInfoAction()

/** Clears the error shown on the screen. */
object DismissErrorAction : OrderBookInfoAction()

/** The prepared order was handed to the order screen; discards it. */
object PreparedOrderHandled : OrderBookInfoAction()
