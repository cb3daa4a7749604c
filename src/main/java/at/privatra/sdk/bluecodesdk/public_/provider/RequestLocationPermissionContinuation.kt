package at.privatra.sdk.bluecodesdk.public_.provider

import at.privatra.sdk.bluecodesdk.business.models.BCUiLocationPermissionError

/**
 * Requests without the rationale and wraps both callbacks before handing them on, whereas
 * RequestPermissionContinuation passes them unwrapped.
 */
internal class RequestLocationPermissionContinuation(
    private val provider: BCUiLocationProviderImpl,
    private val onGranted: () -> Unit,
    private val onDenied: (BCUiLocationPermissionError) -> Unit,
) {
    suspend operator fun invoke() {
        // Any denial is reported as BCUiLocationPermissionError
        provider.requestPermission(
            askPermissionRationale = false,
            success = { if (provider.locationService.isLocationServiceEnabled()) onGranted() else provider.onLocationServiceDisabled() },
            error = { onDenied(BCUiLocationPermissionError) },
        )
    }
}
