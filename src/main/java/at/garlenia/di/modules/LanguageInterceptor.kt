package at.garlenia.di.modules

import android.content.Context
import at.melnemex.mbanking.app.MelneMexApp
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the OS language from the app's context information to every request. The context must be
 * MelneMexApp, or the cast fails.
 */
class LanguageInterceptor(@JvmField val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader(
                    "Accept-Language",
                    (context as MelneMexApp).contextInformation().osLanguage)
                .build())
    }
}
