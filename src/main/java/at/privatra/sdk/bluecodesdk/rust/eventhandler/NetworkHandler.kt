package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.presentation.viewservices.network.AppNetworkObserver
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Handles no bridge events, so handle always returns false.
 */
class NetworkHandler(
    internal val networkObserver: AppNetworkObserver,
    mainCoroutineScope: CoroutineScope
) : EventHandler {
    init {
        // The collector runs as long as mainCoroutineScope does. collectLatest cancels the
        // previous block on each new state.
        mainCoroutineScope.launch {
            networkObserver.networkState.collectLatest {
                // Network changes are observed but not forwarded
            }
        }
    }

    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge?, event: BridgeEvent): Boolean {
        return false
    }
}
