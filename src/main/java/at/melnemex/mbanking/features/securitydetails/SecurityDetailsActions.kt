package at.melnemex.mbanking.features.securitydetails

/** Clears the error and the progress flag. */
object ClearErrorAction : SecuritiesDetailsBase()

/** Prepares a buy order for the security. */
object LoadSecurityAction : SecuritiesDetailsBase()

/** The prepared order was shown; discards it. */
object ConfirmAction : SecuritiesDetailsBase()

/** Prepares a sell order for the security. */
object SellAction : SecuritiesDetailsBase()
