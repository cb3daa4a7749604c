package at.garlenia.di.modules

import at.melnemex.mbanking.services.disposer.DisposerServiceImpl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points each request of the shared client at the backend of the environment selected now, so a
 * changed environment takes effect without building the client again. The path stays as given.
 */
class BaseUrlInterceptor(@JvmField val coreModule: CoreModule, @JvmField val environmentResolver: DisposerServiceImpl) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val backendUrl = environmentResolver.getBackendUrl(environmentResolver.getEnvironment())
            ?: return chain.proceed(request)
        val base = backendUrl.toHttpUrl()
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
