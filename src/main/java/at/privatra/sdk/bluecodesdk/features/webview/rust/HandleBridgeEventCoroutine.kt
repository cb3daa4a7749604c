package at.privatra.sdk.bluecodesdk.features.webview.rust

import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge

// Hands a bridge event over to the view model's event handler.
internal suspend fun RustWebViewViewModel.handleBridgeEvent(bridge: NativeJsBridge, event: BridgeEvent) = with(eventHandler) {
    handleEvent(bridge, event)
}
