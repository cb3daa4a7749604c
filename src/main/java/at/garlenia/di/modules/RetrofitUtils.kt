/*
 * Makes a copy of a Retrofit instance that differs only in base URL, leaving the given instance
 * unchanged.
 */
package at.garlenia.di.modules

import org.slf4j.Logger
import org.slf4j.LoggerFactory
import retrofit2.Retrofit

object RetrofitUtils {
    @JvmField
    val log: Logger = LoggerFactory.getLogger(RetrofitUtils::class.java)
    @JvmStatic
    fun withBaseUrl(retrofit: Retrofit, baseUrl: String): Retrofit {
        return retrofit.newBuilder().baseUrl(baseUrl).build()
    }
}
