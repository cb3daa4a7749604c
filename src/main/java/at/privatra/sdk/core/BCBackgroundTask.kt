/*
 * Runs a subclass's handleBackground work on a caller-supplied executor and hands the outcome to
 * handleResult, or on any exception to handleError, both on that worker thread. lastException
 * carries an error through a run and stays on the instance afterwards.
 */
package at.privatra.sdk.core

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

abstract class BCBackgroundTask<Params, Progress, Result> {
    companion object {
        /**
         * There are five core threads and an unbounded queue, so once five tasks are running,
         * further tasks wait in the queue.
         */
        val THREAD_POOL_EXECUTOR: Executor = ThreadPoolExecutor(
                5, 128, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
    }

    private var lastException: Exception? = null
    private val mainHandler: Handler

    abstract fun handleResult(result: Result)

    abstract fun handleError(error: Exception)

    @Throws(Exception::class)
    abstract fun handleBackground(vararg params: Params): Result

    private fun internalHandleBackground(vararg params: Params) {
        var result: Result? = null

        try {
            result = handleBackground(*params)
            // An exception kept from an earlier run is rethrown here, so the new result is dropped
            // and handleError receives that exception instead.
            if (lastException != null) {
                throw lastException!!
            }
        } catch (e: Exception) {
            lastException = e
            handleError(lastException!!)
            return
        }

        handleResult(result as Result)
    }

    fun executeOnExecutor(
            executor: Executor,
            vararg params: Params
    ) {
        val runner = Runnable {
            internalHandleBackground(*params)
        }
        executor.execute(runner)
    }

    init {
        mainHandler = Handler(Looper.getMainLooper())
    }
}
