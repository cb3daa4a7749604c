package at.privatra.sdk.bluecodesdk.public_.provider

import at.privatra.sdk.bluecodesdk.business.models.BCUiLocationPermissionError

internal class RequestPermissionContinuation(
    private val provider: BCUiLocationProviderImpl,
    private val onGranted: () -> Unit,
    private val onDenied: (BCUiLocationPermissionError) -> Unit,
) {
    /**
     * Passes both callbacks to the provider unchanged, without force and without wrapping.
     */
    suspend operator fun invoke() {
        provider.requestPermission(
            force = false,
            onGranted = onGranted,
            onDenied = onDenied,
        )
    }
}
