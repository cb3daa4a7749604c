/*
 * Declares the contract for checking location settings and fetching one location.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.location

import android.location.Location

interface LocationService {
    fun isLocationServiceEnabled(): Boolean
    suspend fun getLocation(): Location?
}
