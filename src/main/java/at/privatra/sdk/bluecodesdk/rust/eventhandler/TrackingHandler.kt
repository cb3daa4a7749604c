/*
 * Handles only SendTrackingEvent. The payload is converted to a UI tracking event. If that works,
 * the raw payload is emitted on the repository's event flow and the converted event is posted.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.notification.NotificationRepository
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.toBCUiTrackingEvent

class TrackingHandler(
    private val notificationRepository: NotificationRepository,
) : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean {
        if (event !is BridgeEvent.SendTrackingEvent) {
            return false
        }

        // Returning true when conversion fails still marks the event as handled, but nothing is
        // emitted or posted.
        val uiEvent = event.payload.toBCUiTrackingEvent() ?: return true
        notificationRepository.event.emit(event.payload)
        notificationRepository.post(uiEvent)

        return true
    }
}
