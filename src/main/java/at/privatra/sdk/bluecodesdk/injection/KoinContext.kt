package at.privatra.sdk.bluecodesdk.injection

import android.app.Application
import org.koin.core.Koin

/**
 * Holds the [application] and lazily starts Koin on first access.
 *
 * [KoinBootstrap] runs only once, when [koin] is read for the first time.
 */
internal object KoinContext {
    /**
     * Set through init; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application
        private set

    /**
     * The default lazy is synchronized, so concurrent first reads bootstrap Koin once.
     */
    private val koinLazy = lazy(KoinBootstrap)
    val koin: Koin
        get() = koinLazy.value

    fun init(application: Application) {
        this.application = application
    }
}
