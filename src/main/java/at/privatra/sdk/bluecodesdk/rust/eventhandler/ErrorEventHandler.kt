/*
 * Logs ErrorEvent payloads from JS through Timber and reports them as handled; for every other
 * event it returns false, meaning not handled here.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import timber.log.Timber

/**
 * Triggered when there is an error event coming from JS Layer.
 */
internal class ErrorEventHandler : EventHandler {
    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge, event: BridgeEvent): Boolean {
        when (event) {
            is BridgeEvent.ErrorEvent -> {
                // Only logging happens; nothing is sent back to JS.
                Timber.e("Received error: ${event.payload}")
                return true
            }
            else -> {
                return false
            }
        }
    }
}
