/*
 * Routes implementers' Koin lookups to the SDK's lazily started KoinContext container.
 */
package at.privatra.sdk.bluecodesdk.injection

import org.koin.core.Koin

internal interface KoinComponent : org.koin.core.component.KoinComponent {
    override fun getKoin(): Koin = KoinContext.koin
}
