/*
 * A function object that builds a value according to kind: 0 makes a ConfigProvider, and any kind
 * other than 0 or 1 builds an OkHttpClient. The companion exposes ready factories for kinds 0 and
 * 2, and LiveViewController passes them to lazy so construction waits until first access.
 */
package liveview

import app.autoclick.HttpClientHolder
import app.http.HeaderInterceptor
import app.http.LoggingInterceptor
import kotlinx.serialization.internal.w0
import okhttp3.OkHttpClient
import remote.ConfigProvider
import java.util.concurrent.TimeUnit

class ClientFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> ConfigProvider()
            1 -> w0()
            else -> {
                val holder: HttpClientHolder = HttpClientHolder.instance
                // Interceptors run in the order they are added: header interceptors 1, 0 and 2,
                // then logging. The callTimeout of 5 s limits the whole call, redirects included,
                // on top of the 5 s connect, read and write limits.
                OkHttpClient.Builder()
                    .addInterceptor(HeaderInterceptor(1))
                    .addInterceptor(HeaderInterceptor(0))
                    .addInterceptor(HeaderInterceptor(2))
                    .addInterceptor(LoggingInterceptor())
                    .followRedirects(true)
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .writeTimeout(5, TimeUnit.SECONDS)
                    .callTimeout(5, TimeUnit.SECONDS)
                    .build()
            }
        }
    }

    companion object {
        @JvmField
        val configProviderFactory: ClientFactory = ClientFactory(0)

        @JvmField
        val httpClientFactory: ClientFactory = ClientFactory(2)
    }
}
