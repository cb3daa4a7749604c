/*
 * Maps VAS web view bridge events onto UiStateRepository state. Mount and unmount set both the
 * mounted and visible flags, show and hide change only visibility, and the drag handle height is
 * stored as a value. Fullscreen and deep link payloads are emitted as one-off events. The method
 * returns true for the seven VAS events and false for all others.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge

class VasWebViewHandler(
    private val uiStateRepository: UiStateRepository,
) : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean {
        var result = true
        when (event) {
            is BridgeEvent.MountVasWebView -> {
                uiStateRepository.vasMounted.value = true
                uiStateRepository.vasIsVisible.value = true
            }

            is BridgeEvent.ShowVasWebView -> {
                // Show is ignored while not mounted, so through this handler the web view cannot
                // become visible while unmounted.
                if (uiStateRepository.vasMounted.value) {
                    uiStateRepository.vasIsVisible.value = true
                }
            }

            is BridgeEvent.HideVasWebView -> {
                uiStateRepository.vasIsVisible.value = false
            }

            is BridgeEvent.UnmountVasWebView -> {
                // Visibility is cleared before mounted, so no observer sees the web view as
                // visible but unmounted.
                uiStateRepository.vasIsVisible.value = false
                uiStateRepository.vasMounted.value = false
            }

            is BridgeEvent.SetVasFullscreen -> {
                uiStateRepository.setVasFullscreen.emit(event.payload)
            }

            is BridgeEvent.SetVasDragHandlerHeight -> {
                uiStateRepository.vasDragHandlerHeight.value = event.height
            }

            is BridgeEvent.SetVasDeepLink -> {
                uiStateRepository.vasDeepLinkTrigger.emit(event.payload)
            }

            else -> { result = false }
        }
        return result
    }
}
