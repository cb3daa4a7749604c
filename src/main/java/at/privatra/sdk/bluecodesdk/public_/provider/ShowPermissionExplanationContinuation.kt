/*
 * Shows the permission explanation through the provider, forwarding onExplanation as the success
 * callback and onDenied as the error callback unchanged; PermissionResultHandler launches it for
 * rationale results.
 */
package at.privatra.sdk.bluecodesdk.public_.provider

import at.privatra.sdk.bluecodesdk.business.models.BCUiError
import at.privatra.sdk.bluecodesdk.business.models.BCUiLocationPermissionError

internal class ShowPermissionExplanationContinuation(
    private val provider: BCUiLocationProviderImpl,
    private val onExplanation: () -> Unit,
    private val onDenied: (BCUiError) -> Unit,
) {
    suspend operator fun invoke() = provider.onShowExplanation(
        success = onExplanation,
        error = onDenied,
    )
}
