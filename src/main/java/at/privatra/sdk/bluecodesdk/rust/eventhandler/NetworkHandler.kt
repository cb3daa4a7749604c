/*
 * Relays network connectivity changes from AppNetworkObserver to the bridge through a
 * UiStateLaunchBlock started when the handler is built. It handles no bridge events itself, so
 * constructing it is enough to start forwarding.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.uistate.UiStateLaunchBlock
import at.privatra.sdk.bluecodesdk.presentation.viewservices.network.AppNetworkObserver
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NetworkHandler(
    @JvmField internal val networkObserver: AppNetworkObserver,
    mainCoroutineScope: CoroutineScope
) : EventHandler {
    init {
        // The collector runs as long as mainCoroutineScope does and passes each connectivity
        // change to the main bridge.
        mainCoroutineScope.launch {
            UiStateLaunchBlock(this@NetworkHandler, 8).run()
        }
    }

    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge, event: BridgeEvent): Boolean {
        // Every event is declined here.
        return false
    }
}
