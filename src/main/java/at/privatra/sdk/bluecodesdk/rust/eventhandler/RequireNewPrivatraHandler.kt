/*
 * Handles RequireNewBluecodes by locking the wrapper, sending its host config to the main context
 * and then emitting the locked trigger for UI-state observers.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

internal class RequireNewPrivatraHandler(
    private val bcWrapper: BCWrapper,
    private val uiStateRepository: UiStateRepository,
) : EventHandler {

    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge, event: BridgeEvent): Boolean {
        if (event !is BridgeEvent.RequireNewBluecodes) {
            return false
        }
        bcWrapper.lock()
        // The config is read after lock(), so the main context receives whatever state lock()
        // leaves behind.
        NativeJsBridge.setSdkHostConfig(mainContext.bridge, bcWrapper.sdkHostConfig.toJson())
        uiStateRepository.vasSDKLockedTrigger.emit(Unit)
        return true
    }
}
