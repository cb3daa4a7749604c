/*
 * Wraps each adapter from RxJava2CallAdapterFactory in an ErrorLoggingCallAdapter; return types
 * that factory rejects yield null, so Retrofit consults its next factory.
 */
package at.garlenia.di.modules

import SevenZip.Compression.LZMA.ErrorLoggingCallAdapter
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RxCallAdapterFactory : CallAdapter.Factory() {
    @JvmField
    val rxAdapterFactory = RxJava2CallAdapterFactory.create()

    override fun get(
        returnType: Type, annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val adapter = rxAdapterFactory[returnType, annotations, retrofit]
        return adapter?.let { ErrorLoggingCallAdapter(it, 2) }
    }
}
