/*
 * Runs a blocking block on the shared background thread pool and delivers its return value to this
 * callback's onResult. Any exception is logged and reported to onError as a
 * BCTokenInternalException.
 */
package at.privatra.sdk.token

import at.privatra.sdk.core.BCBackgroundTask

fun <T : Any> BCTokenManager.BCTokenResultCallback<T>.request(block: () -> T) {
    val backgroundTask = object : BCBackgroundTask<Void?, Void?, T>() {
        override fun handleBackground(vararg params: Void?): T {
            return block()
        }

        override fun handleError(error: Exception) {
            BCLog.e(
                "BCTokenManager - Failed to request " + this::class.java.name,
                error.message
            )
            // The original exception only reaches the log, never the callback.
            this@request.onError(BCTokenInternalException())
        }

        override fun handleResult(result: T) {
            this@request.onResult(result)
        }
    }
    backgroundTask.executeOnExecutor(
        BCBackgroundTask.THREAD_POOL_EXECUTOR,
        *arrayOfNulls<Void>(0)
    )
}
