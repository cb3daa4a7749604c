package at.privatra.sdk.bluecodesdk.utils.coroutines

import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.BCTokenManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * Turns a one-shot BCTokenResultCallback into a suspend call. onResult returns the value, and
 * onError throws the BCTokenException to the caller. A second resume on the same continuation
 * throws IllegalStateException.
 */
suspend fun <T> awaitCallback(block: (callback: BCTokenManager.BCTokenResultCallback<T>) -> Unit): T {
    return suspendCancellableCoroutine { continuation ->
        block(object : BCTokenManager.BCTokenResultCallback<T> {
            override fun onResult(result: T) {
                continuation.resume(result)
            }

            override fun onError(error: BCTokenException) {
                continuation.resumeWithException(error)
            }
        })
    }
}

/**
 * The progress flag is set only if block runs longer than delay ms. A timeout of zero or below
 * means no time limit.
 */
suspend fun <T> runWithProgress(scope: CoroutineScope, progressVisible: MutableStateFlow<Boolean>, timeout: Long = -1, delay: Long = 1000, block: suspend () -> T): T {
    val progressJobLaunch = scope.launch {
        // show progress after the delay
        delay(delay)
        // This skips setting the flag if the job was cancelled after the delay finished.
        this.ensureActive()
        progressVisible.value = true
    }
    val asyncDeferred = scope.async { block() }
    return try {
        if (timeout > 0) {
            // For example, timeout = 5000 throws TimeoutCancellationException if no result arrives
            // within 5 s.
            withTimeout(timeout) {
                asyncDeferred.await()
            }
        } else {
            asyncDeferred.await()
        }
    } finally {
        // This stops the pending flag update so progress is not shown after the result is back
        // or the call ends with an error, and stops a block that is still running.
        progressJobLaunch.cancel()
        asyncDeferred.cancel()
    }
}
