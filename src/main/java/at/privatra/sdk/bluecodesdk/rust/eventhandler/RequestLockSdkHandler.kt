/*
 * Locks the SDK when the bridge asks. The wrapper is locked first. The main bridge then gets the
 * host config and an unlocked flag of false, and finally the UI is signalled. The config is read
 * only after lock() returns, so it reflects the wrapper's state after locking.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

internal class RequestLockSdkHandler(
    private val bcWrapper: BCWrapper,
    private val uiStateRepository: UiStateRepository
) : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
    ): Boolean {
        if (event is BridgeEvent.RequestLockSdk) {
            bcWrapper.lock()
            NativeJsBridge.setSdkHostConfig(mainContext.bridge, bcWrapper.sdkHostConfig.toJson())
            NativeJsBridge.setSdkUnlocked(mainContext.bridge, false)
            // Emits Unit only as a signal that the SDK is now locked. It carries no data.
            uiStateRepository.vasSDKLockedTrigger.emit(Unit)
            return true
        }
        return false
    }
}
