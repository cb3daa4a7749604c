package at.privatra.sdk.bluecodesdk.public_.provider

import at.privatra.sdk.bluecodesdk.business.models.BCUiLocationPermissionError
import at.privatra.sdk.bluecodesdk.features.webview.onboarding.ErrorHandlerAdapter

/**
 * Requests without force and wraps both callbacks in the shared handler classes before handing
 * them on, whereas RequestPermissionContinuation passes them unwrapped.
 */
internal class RequestLocationPermissionContinuation(
    private val provider: BCUiLocationProviderImpl,
    private val onGranted: () -> Unit,
    private val onDenied: (BCUiLocationPermissionError) -> Unit,
) {
    suspend operator fun invoke() {
        // The trailing 2 selects the callback variant of the shared handler class
        provider.requestPermission(
            force = false,
            onGranted = { if (provider.locationService.isLocationServiceEnabled()) onGranted() else provider.onLocationServiceDisabled() },
            onDenied = ErrorHandlerAdapter(onDenied, 2),
        )
    }
}
