package at.privatra.sdk.bluecodesdk.business.uistate

import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import kotlinx.coroutines.flow.FlowCollector

/**
 * Tells the main bridge each VAS fullscreen state. Values that arrive before a main bridge is set
 * are dropped.
 */
object FullscreenStateCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        DependencyProvider.bridgeEventHandler.mainBridgeOrNull?.let { bridge ->
            NativeJsBridge.setVasFullscreen(bridge.bridge, value)
        }
    }
}
