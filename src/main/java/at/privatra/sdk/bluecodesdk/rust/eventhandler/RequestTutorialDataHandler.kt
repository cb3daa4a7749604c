/*
 * Handles RequestTutorialData by showing the tutorial once in the main context, or by asking the
 * local context for offline cards once it has been shown. The showTutorial setting works as a
 * one-shot flag. Any other event returns false.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.bluecodesdk.rust.models.Tutorial

internal class RequestTutorialDataHandler(
    private val wrapper: BCWrapper,
    private val settingsRepository: SettingsRepository,
    private val bridgeEventHandler: BridgeEventHandler
) : EventHandler {

    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge, event: BridgeEvent): Boolean {
        if (event !is BridgeEvent.RequestTutorialData) {
            return false
        }
        // Once the tutorial has been shown, the request is turned into RequestOfflineCards and
        // sent through the shared dispatcher against the local context.
        if (!settingsRepository.showTutorial) {
            bridgeEventHandler.handleEvent(
                localContext,
                BridgeEvent.RequestOfflineCards
            )
            return true
        }
        // The flag is cleared before loading, so a load that throws still counts as shown and is
        // not retried.
        settingsRepository.showTutorial = false
        try {
            val tutorial = wrapper.loadTutorial()
            NativeJsBridge.setTutorial(mainContext.bridge, tutorial.toJson())
            NativeJsBridge.setTutorialVisibility(mainContext.bridge, true)
        } catch (e: Exception) {
            // On any load failure, the main context gets an empty tutorial and the hide flag, so
            // no earlier content stays visible.
            NativeJsBridge.setTutorial(mainContext.bridge, Tutorial.EMPTY.toJson())
            NativeJsBridge.setTutorialVisibility(mainContext.bridge, false)
        }
        return true
    }
}
