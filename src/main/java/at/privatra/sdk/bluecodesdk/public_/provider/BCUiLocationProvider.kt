package at.privatra.sdk.bluecodesdk.public_.provider

import android.location.Location
import at.privatra.sdk.bluecodesdk.business.models.BCUiError
import java.io.Serializable

/**
 * Interface that the location provider design patter follows
 */
public interface BCUiLocationProvider : Serializable {
    /**
     * Returns the device location, or the configured default location if none is available.
     * @param success on success callback will return location object
     * @param error on error callback will contain error which it occurred
     * @param forceLocationRequest when true, location permission is requested before the location is fetched
     */
    public fun getLocation(
        success: (Location) -> Unit,
        error: (BCUiError) -> Unit,
        forceLocationRequest: Boolean = true
    )

    /**
     * For requesting location permission from user.
     * @param success on success callback when the permission is granted
     * @param error on error callback will contain error which it occurred
     */
    public fun requestLocationPermission(
        success: () -> Unit,
        error: (BCUiError) -> Unit
    )

    /**
     * For requesting location service from user.
     * @param success on success callback when the location service is enabled
     * @param error on error callback will contain error which it occurred
     */
    public fun requestLocationService(success: () -> Unit, error: (BCUiError) -> Unit)
}
