/*
 * Declares the Koin module that supplies one shared BCTokenManager, built by
 * BCTokenManager.create() when it is first requested.
 */
package at.privatra.sdk.token.injection

import at.privatra.sdk.token.BCTokenManager

import org.koin.core.module.Module
import org.koin.dsl.module

object BCTokenInjectionModule {
    val tokenSdkModule: Module
        get() = module {
            single {
                BCTokenManager.create()
            }
        }
}
