package at.garlenia.di.modules

import SevenZip.Compression.LZMA.ErrorLoggingCallAdapter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Passes the failure through adapter.mapError and re-emits it as a failed Single (type 0), a failed
 * Observable (1), or a failed Completable (any other value).
 */
class ErrorMapper(@JvmField val adapter: ErrorLoggingCallAdapter, @JvmField val type: Int) : Function<Throwable, Any> {
    private val SINGLE = 0
    private val OBSERVABLE = 1
    @Throws(Throwable::class)
    override fun apply(t: Throwable): Any {
        return when (type) {
            SINGLE ->
                Single.error<Any>(adapter.mapError(t))
            OBSERVABLE ->
                Observable.error<Any>(adapter.mapError(t))
            else ->
                Completable.error(adapter.mapError(t))
        }
    }
}
