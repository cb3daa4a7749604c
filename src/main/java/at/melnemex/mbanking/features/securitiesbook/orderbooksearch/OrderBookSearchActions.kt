package at.melnemex.mbanking.features.securitiesbook.orderbooksearch

/** Resets the current filter to its defaults; the setup options stay. */
object ResetFilters : ErrorHandlerDisplay()

/** Clears the setup options; the current filter stays. */
object ClearSetup : ErrorHandlerDisplay()

/** Dismisses the error. */
object DismissErrorAction : ErrorHandlerDisplay()
