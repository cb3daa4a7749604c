/*
 * Turns bridge requests to open or close a bottom sheet into UiAction emissions on the UI state
 * repository. Each open request carries callbacks that report the sheet's lifecycle back to the
 * bridges. The opened, will-dismiss and dismissed callbacks target the main bridge, and the popped
 * callback targets the local bridge that sent the request. handle() returns true only for the open
 * and close events.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import android.graphics.Color
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiAction
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BottomSheetHandler(
    internal val uiStateRepository: UiStateRepository,
    internal val coroutineScope: CoroutineScope,
    internal val settingsRepository: SettingsRepository
) : EventHandler {

    /**
     * A callback is returned rather than called, so the opened notice reaches the bridge only when
     * the UI invokes it. The content type is serialized to JSON at that time.
     */
    internal fun getDefaultBottomSheetOpenedHandler(
        bridge: NativeJsBridge,
        contentType: BottomSheetContentType
    ): () -> Unit = {
        NativeJsBridge.bottomsheetOpened(bridge.bridge, contentType.toJson())
    }

    /**
     * The bridge call is wrapped in a launch, so invoking the callback returns at once and the
     * notice runs later in coroutineScope. The same factory serves both popped and dismissed, with
     * different bridges.
     */
    internal fun getBottomSheetClosedHandler(
        bridge: NativeJsBridge,
        contentType: BottomSheetContentType
    ): () -> Unit = {
        coroutineScope.launch {
            NativeJsBridge.bottomsheetClosed(bridge.bridge, contentType.toJson())
        }
    }

    // Only settings and onboarding sheets are told that they are about to be dismissed
    private fun getBottomSheetWillDismissHandler(
        bridge: NativeJsBridge,
        contentType: BottomSheetContentType
    ): () -> Unit = {
        when (contentType) {
            BottomSheetContentType.SETTINGS -> NativeJsBridge.settingsWillClose(bridge.bridge)
            BottomSheetContentType.ONBOARDING -> NativeJsBridge.onboardingWillClose(bridge.bridge)
            else -> Unit
        }
    }

    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
    ): Boolean {
        when (event) {
            is BridgeEvent.OpenBottomSheet -> {
                // A null hex color leaves the background unset. A malformed one makes
                // Color.parseColor throw IllegalArgumentException, which leaves handle before
                // anything is emitted.
                val backgroundColor = event.payload.backgroundHexColor?.let { Color.parseColor(it) }

                val title = event.payload.title

                // Camera sheets are emitted from a launched coroutine with no custom URL, so
                // handle returns without waiting for the emit. Every other type emits inline, so
                // handle suspends until the emit completes, and passes on the payload's url.
                when (event.payload.contentType) {
                    BottomSheetContentType.CAMERA -> {
                        val contentType = event.payload.contentType
                        coroutineScope.launch {
                            uiStateRepository.uiAction.emit(
                                UiAction.OnOpenBottomSheet(
                                    title = title,
                                    contentType = contentType,
                                    onBottomSheetOpened = getDefaultBottomSheetOpenedHandler(mainContext, contentType),
                                    onBottomSheetPopped = getBottomSheetClosedHandler(localContext, contentType),
                                    onBottomSheetWillDismiss = getBottomSheetWillDismissHandler(mainContext, contentType),
                                    onBottomSheetDismissed = getBottomSheetClosedHandler(mainContext, contentType),
                                    customUrl = null,
                                    backgroundColor = backgroundColor
                                )
                            )
                        }
                    }

                    else -> uiStateRepository.uiAction.emit(
                        UiAction.OnOpenBottomSheet(
                            title = event.payload.title,
                            contentType = event.payload.contentType,
                            onBottomSheetOpened = getDefaultBottomSheetOpenedHandler(mainContext, event.payload.contentType),
                            onBottomSheetPopped = getBottomSheetClosedHandler(localContext, event.payload.contentType),
                            onBottomSheetWillDismiss = getBottomSheetWillDismissHandler(mainContext, event.payload.contentType),
                            onBottomSheetDismissed = getBottomSheetClosedHandler(mainContext, event.payload.contentType),
                            customUrl = event.payload.url,
                            backgroundColor = backgroundColor
                        )
                    )
                }

                return true
            }

            // The event is compared as a value rather than with is. The close action it emits
            // carries no callbacks or content type.
            BridgeEvent.CloseBottomSheet -> {
                uiStateRepository.uiAction.emit(UiAction.OnCloseBottomSheet)
                return true
            }

            else -> return false
        }
    }
}
