package at.privatra.sdk.bluecodesdk.public_.provider

import at.privatra.sdk.bluecodesdk.business.models.BCUiError
import at.privatra.sdk.bluecodesdk.business.models.BCUiLocationPermissionError

internal class RequestPermissionContinuation(
    private val provider: BCUiLocationProviderImpl,
    private val onGranted: () -> Unit,
    private val onDenied: (BCUiError) -> Unit,
) {
    /**
     * Passes both callbacks to the provider unchanged, without the rationale and without wrapping.
     */
    suspend operator fun invoke() {
        provider.requestPermission(
            askPermissionRationale = false,
            success = onGranted,
            error = onDenied,
        )
    }
}
