/*
 * Maps a permission request result to a callback or a follow-up continuation. Rationale and
 * permanently denied results launch suspend continuations in the provider's coroutine scope, so
 * invoke returns before those continuations finish.
 */
package at.privatra.sdk.bluecodesdk.public_.provider

import at.privatra.sdk.bluecodesdk.business.models.BCUiError
import at.privatra.sdk.bluecodesdk.business.models.BCUiLocationPermissionError
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionRequest.PermissionResult
import kotlinx.coroutines.launch

internal class PermissionResultHandler(
    private val onGranted: () -> Unit,
    private val onDenied: (BCUiError) -> Unit,
    private val provider: BCUiLocationProviderImpl,
) {
    operator fun invoke(result: PermissionResult) {
        when (result) {
            PermissionResult.GRANTED -> onGranted()

            // A plain denial always reports BCUiLocationPermissionError.
            PermissionResult.DENIED ->
                onDenied(BCUiLocationPermissionError)

            // When the explanation succeeds, onGranted runs as its callback; a denial there goes
            // to onDenied.
            PermissionResult.ASK_PERMISSION_RATIONALE -> provider.coroutineScope.launch {
                ShowPermissionExplanationContinuation(
                    provider = provider,
                    onExplanation = onGranted,
                    onDenied = onDenied,
                )()
            }

            PermissionResult.PERMANENTLY_DENIED -> provider.coroutineScope.launch {
                PermanentlyDeniedContinuation(provider)()
            }
        }
    }
}
