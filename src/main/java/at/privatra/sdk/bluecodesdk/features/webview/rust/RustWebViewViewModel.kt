/*
 * Owns a NativeJsBridge for one web view. Page messages arrive through webViewCallback and are
 * passed to the bridge, and bridge events are handled in viewModelScope. Payloads for the page
 * leave through onWebViewEvent, which the fragment collects. Only a main view registers its bridge
 * with eventHandler, and onCleared releases both.
 */
package at.privatra.sdk.bluecodesdk.features.webview.rust

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privatra.sdk.bluecodesdk.business.models.BCUiError
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.features.webview.onboarding.CustomUrlLoader
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal class RustWebViewViewModel(
    internal val eventHandler: BridgeEventHandler,
    private val bcWrapper: BCWrapper,
) : ViewModel() {
    /**
     * Both values are read from bcWrapper on every access, not cached.
     */
    val hasOfflineCards: Boolean?
        get() = bcWrapper.hasOfflineCards
    val isVasFullscreenEnabled: Boolean
        get() = bcWrapper.isVasFullscreenEnabled

    private val nativeBridge =
        NativeJsBridge(
            onBridgeEvent =
                { context, event ->
                    viewModelScope.launch {
                        handleBridgeEvent(context, event)
                    }
                },
            onWebViewEvent = CustomUrlLoader(this),
        )
    /**
     * With default settings there is no replay or buffer: emit suspends until collectors receive
     * the value, and values emitted with no collector are lost.
     */
    internal val _onWebViewEvent = MutableSharedFlow<String>()

    val onWebViewEvent: SharedFlow<String> = _onWebViewEvent

    val webViewCallback =
        object : RustWebViewCallback {
            override fun onWebViewEvent(payload: String) {
                // Raw page payloads are forwarded unchanged to the bridge handle. The remaining
                // callbacks in this object do nothing.
                NativeJsBridge.bridgeDidReceiveWebviewEvent(bridge = nativeBridge.bridge, data = payload)
            }

            override fun onError(errorType: BCUiError) {
                // Nothing to do yet
            }

            override fun onClose() {
                // Nothing to do yet
            }

            override fun loadPhone(url: String) {
                // Nothing to do yet
            }

            override fun loadMailto(url: String) {
                // Nothing to do yet
            }

            override fun loadExternalBrowser(url: String) {
                // Nothing to do yet
            }

            override fun requestLocationPermission(
                success: () -> Unit,
                error: (BCUiError) -> Unit,
            ) {
                // Nothing to do yet.
            }
        }

    fun initialize(isMainView: Boolean) {
        // For a non-main view the bridge still exists and receives page events, but it is never
        // handed to eventHandler.
        if (isMainView) {
            eventHandler.initWithMainBridge(nativeBridge)
        }
    }

    override fun onCleared() {
        // Teardown runs in this order: the bridge handle, then the event handler, then the wrapper
        // object.
        NativeJsBridge.disposeBridge(nativeBridge.bridge)
        eventHandler.dispose()
        nativeBridge.dispose()
        super.onCleared()
    }
}
