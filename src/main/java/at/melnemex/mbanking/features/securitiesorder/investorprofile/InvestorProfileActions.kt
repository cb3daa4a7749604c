package at.melnemex.mbanking.features.securitiesorder.investorprofile

/** Renews the investor profile. */
object RenewAction : InvestorProfileMarker()

/** Clears the error and the loading overlay. */
object DismissErrorAction : InvestorProfileMarker()
