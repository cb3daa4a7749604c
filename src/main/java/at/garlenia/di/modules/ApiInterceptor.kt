/*
 * Adds request details in one of two ways chosen by i. With i equal to 0 it attaches a bearer
 * token taken from an AuthenticationSessionManager; otherwise it rewrites the request URL for the
 * banking environment reported by a DisposerServiceImpl. Token choice runs under the manager's
 * monitor, so concurrent requests through this interceptor never refresh or fetch at the same
 * time, and the network call runs after the lock is released. The URL branch reads a map of
 * backend URLs from the build configuration on every request.
 */
package at.garlenia.di.modules

import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.services.authentication.AuthenticationSessionManager
import at.melnemex.mbanking.services.disposer.DisposerServiceImpl
import at.melnemex.mbanking.services.disposer.model.BankingEnvironment
import java.io.IOException
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * t is cast to whatever type the branch for i needs, so the two must match; a mismatch fails with
 * ClassCastException on the first request.
 */
class ApiInterceptor(@JvmField val t: Any, @JvmField val i: Int) : Interceptor {
    private val AUTH = 0
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return when (i) {
            AUTH -> (t as AuthenticationSessionManager).let {
                // A token is still usable while it expires no sooner than 60 seconds from now.
                val accessToken = synchronized(it) {
                    // The nested synchronized blocks lock the object already held, which Kotlin
                    // monitors allow. Example: an expiry 59 seconds ahead fails this test, and one
                    // 60 seconds ahead passes.
                    if (synchronized(it) {
                            it.accessTokenExpiresAt.let { expiresAt ->
                                expiresAt != null && ChronoUnit.SECONDS.between(OffsetDateTime.now(), expiresAt) >= 60L
                            }
                        })
                        it.accessToken
                    else if (synchronized(it) {
                            it.refreshTokenExpiresAt.let { expiresAt ->
                                expiresAt != null && ChronoUnit.SECONDS.between(OffsetDateTime.now(), expiresAt) >= 60L
                            }
                        })
                        // A null result from refreshAccessToken falls back to a fresh fetch from
                        // the session.
                        it.refreshAccessToken() ?: it.fetchTokenFromSession()
                    else
                        it.fetchTokenFromSession()
                }
                chain.proceed(chain.request().newBuilder()
                    .addHeader("Authorization","Bearer ${accessToken}")
                    .build()
                )
            }
            else ->
                (t as DisposerServiceImpl).let {
                    val environment = it.getEnvironment()
                    val backendUrls = ThemeAndFlavorResolver.readBuildConfigField(it.context, "HELIOS_BACKEND_URLS") as Map<String, String>
                    chain.proceed(
                        chain.request().newBuilder()
                            .url(
                                backendUrls.let { map ->
                                    map[when (environment) {
                                        BankingEnvironment.COMPLETED -> "TEST"
                                        BankingEnvironment.FORCED -> "INTEGRATION"
                                        BankingEnvironment.CANCELLED -> "PRODUCTION"
                                        else -> throw NoWhenBranchMatchedException()
                                    }]
                                }?.replace("*.", "").let { url ->
                                    if (url == null)
                                        // With no map entry the request keeps its URL. Otherwise
                                        // every "*." is removed from the entry, and each
                                        // "helios_base_url" in the URL text is replaced by what
                                        // remains.
                                        chain.request().url.toString()
                                    else
                                        chain.request().url.toString().replace("helios_base_url", url)
                                }
                            ).build()
                    )
                }
        }
    }
}
