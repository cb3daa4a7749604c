/*
 * Contract for bridge event handlers: handle returns true when it consumed the event; init and
 * dispose default to no-ops.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge

internal interface EventHandler {
    fun init(mainContext: NativeJsBridge) {}

    suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean;

    fun dispose() {}
}
