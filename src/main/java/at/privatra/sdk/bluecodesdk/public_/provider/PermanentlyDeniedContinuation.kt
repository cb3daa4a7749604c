/*
 * Delegates a permanently denied permission to the provider's dialog handler.
 */
package at.privatra.sdk.bluecodesdk.public_.provider

internal class PermanentlyDeniedContinuation(
    private val provider: BCUiLocationProviderImpl,
) {
    suspend operator fun invoke() = provider.onPermanentlyDeniedDialog()
}
