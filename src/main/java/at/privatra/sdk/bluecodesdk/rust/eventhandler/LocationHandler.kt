/*
 * Answers the bridge's current-location request by asking the location provider held in
 * ProviderRepository for a fix and sending it back to the main bridge as JSON. The reply is
 * asynchronous: handle only starts the request and returns, and the location arrives later through
 * the success callback.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LocationHandler(
    private val providerRepository: ProviderRepository,
    private val mainCoroutineScope: CoroutineScope
) : EventHandler {
    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge, event: BridgeEvent): Boolean {
        if (event !is BridgeEvent.RequestCurrentLocation) {
            return false
        }

        // Without a provider the event is left unhandled, which the caller logs.
        val locationProvider = providerRepository.locationProvider ?: return false
        locationProvider.getLocation(
            { location ->
                // Hand the location back to the bridge on the main scope
                mainCoroutineScope.launch {
                    // The callback is a plain function, so the bridge call is launched on
                    // mainCoroutineScope; the reply always goes to mainContext, whichever bridge
                    // raised the event.
                    NativeJsBridge.setCurrentLocation(mainContext.bridge, location.toJson())
                }
            },
            { },
            true
        )

        // True here means the request was started, not that a location has been delivered.
        return true
    }
}
