package at.melnemex.mbanking.features.securitiesorder.searchsecurity

/** Clears the results, the error and the last query. */
object ClearSearchAction : SearchSecurityNamespace()
