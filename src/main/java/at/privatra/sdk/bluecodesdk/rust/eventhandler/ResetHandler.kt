/*
 * As in the other EventHandler implementations, the Boolean result reports whether this handler
 * consumed the event.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge

/**
 * Handles only ResetPrivatra by delegating to BCWrapper.reset(). Any other event returns false.
 */
internal class ResetHandler(private val bcWrapper: BCWrapper) : EventHandler {

    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge, event: BridgeEvent): Boolean {
        if (event !is BridgeEvent.ResetPrivatra) {
            return false
        }
        // The call is awaited inside the suspend handler before true is returned.
        bcWrapper.reset()
        return true
    }
}
