package at.privatra.sdk.token

import at.privatra.sdk.core.BCBackgroundTask
import at.privatra.sdk.token.libraries.com.sjl.util.Lib__Foreground

class BCLegalRepositoryForegroundListener internal constructor(private val repository: BCLegalRepository) :
    Lib__Foreground.Listener {

    /**
     * Re-syncs the legal data whenever the app returns to the foreground.
     */
    override fun onBecameForeground() {
        // Every foreground event starts a new request on the shared pool. Its callback only logs
        // failures, so nothing else reacts to the result.
        BCLegalRepositorySyncLegalRequest(BCLegalRepositorySyncCallback(), repository)
            .executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    override fun onBecameBackground() {
        // Intentionally do nothing.
    }
}
