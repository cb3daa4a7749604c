package at.melnemex.mbanking.features.splash

/**
 * Long-running collection that the splash view model starts in its scope; observe suspends while
 * it collects.
 */
interface StateObserver {
    suspend fun observe()
}
