/*
 * Exposes the BCTokenManager registered with Koin as a static property, resolved lazily on first
 * access.
 */
package at.privatra.sdk.token.injection

import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.token.BCTokenManager

import org.koin.core.component.inject

object BCTokenDependencyProvider : KoinComponent {
    val tokenManager: BCTokenManager by inject()
}
