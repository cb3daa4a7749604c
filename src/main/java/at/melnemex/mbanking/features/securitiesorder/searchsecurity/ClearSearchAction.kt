package at.melnemex.mbanking.features.securitiesorder.searchsecurity

/** Clears the results and the error; the last query is kept. */
object ClearSearchAction : SearchSecurityNamespace()
