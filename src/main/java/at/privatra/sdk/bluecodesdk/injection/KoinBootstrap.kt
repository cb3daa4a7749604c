package at.privatra.sdk.bluecodesdk.injection

import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.dsl.koinApplication

object KoinBootstrap : () -> Koin {
    /**
     * Builds a new Koin on each call; the lazy in KoinContext makes it run once.
     */
    override fun invoke(): Koin {
        // The Application goes in first, so definitions can resolve it and its Context.
        val koinApplication = koinApplication {
            androidContext(KoinContext.application)
            modules(InjectionModules.modules)
        }
        return koinApplication.koin
    }
}
