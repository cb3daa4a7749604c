/*
 * Fetches a location through the provider's location service and, when none is available, defers
 * to the provider's default-location path.
 */
package at.privatra.sdk.bluecodesdk.public_.provider

import android.location.Location
import at.privatra.sdk.bluecodesdk.business.models.BCUiError
import at.privatra.sdk.bluecodesdk.business.models.BCUiLocationPermissionError

internal class FetchLocationContinuation(
    private val provider: BCUiLocationProviderImpl,
    private val onLocation: (Location) -> Unit,
    private val onFallback: (BCUiError) -> Unit,
) {
    suspend operator fun invoke() {
        // onLocation returns Unit, not null, so the elvis branch runs only when getLocation
        // returns null; onFallback is passed on and never called here directly.
        provider.locationService.getLocation()
            ?.let(onLocation)
            ?: provider.setDefaultLocation(onLocation, onFallback)
    }
}
