package at.privatra.sdk.bluecodesdk.injection

import org.koin.core.Koin
import org.koin.dsl.koinApplication

object KoinBootstrap : () -> Koin {
    /**
     * Builds a new Koin on each call; the lazy in KoinContext makes it run once.
     */
    override fun invoke(): Koin {
        val koinApplication = koinApplication(ModuleLambda.koinApplication)
        return koinApplication.koin
    }
}
