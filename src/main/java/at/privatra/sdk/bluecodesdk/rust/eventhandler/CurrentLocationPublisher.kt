/*
 * Sends one captured location to the bridge as JSON when invoked, so each location update needs a
 * new instance.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import android.location.Location
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.toDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

internal class CurrentLocationPublisher(
    private val bridge: NativeJsBridge,
    private val location: Location
) {
    operator fun invoke() {
        val dto = location.toDto()
        NativeJsBridge.setCurrentLocation(bridge.bridge, dto.toJson())
    }
}
