package SevenZip.Compression.LZMA

import at.garlenia.di.modules.ErrorMapper
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.lang.reflect.Type
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Wraps the RxJava2 call adapter that RxCallAdapterFactory picks: the adapted Single, Observable
 * or Completable sends its failure through [mapError] before the subscriber sees it.
 */
@Suppress("UNCHECKED_CAST")
class ErrorLoggingCallAdapter(@JvmField val adapter: CallAdapter<*, *>, @JvmField val mode: Int) : CallAdapter<Any?, Any?> {

    override fun responseType(): Type = adapter.responseType()

    override fun adapt(call: Call<Any?>): Any? {
        return when (val adapted = (adapter as CallAdapter<Any?, Any?>).adapt(call)) {
            is Single<*> -> (adapted as Single<Any?>).onErrorResumeNext(ErrorMapper(this, 0) as Function<in Throwable, out SingleSource<out Any?>>)
            is Observable<*> -> (adapted as Observable<Any?>).onErrorResumeNext(ErrorMapper(this, 1) as Function<in Throwable, out ObservableSource<out Any?>>)
            is Completable -> adapted.onErrorResumeNext(ErrorMapper(this, 2) as Function<in Throwable, out CompletableSource>)
            else -> adapted
        }
    }

    /**
     * The failure goes on as it is (an HttpException keeps its response for ErrorUtils); it is
     * only logged here.
     */
    fun mapError(t: Throwable): Throwable {
        log.debug("Request failed: {}", t.toString())
        return t
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(ErrorLoggingCallAdapter::class.java)
    }
}
