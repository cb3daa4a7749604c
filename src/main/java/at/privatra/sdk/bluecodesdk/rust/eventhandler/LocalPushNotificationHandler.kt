/*
 * Turns a bridge request for a local push notification into a NotificationService call, passing
 * the payload's title and message along with the context given at construction.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import android.content.Context
import at.privatra.sdk.bluecodesdk.presentation.viewservices.notification.NotificationService
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge

class LocalPushNotificationHandler(
    private val notificationService: NotificationService,
    private val context: Context
) : EventHandler {

    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge, event: BridgeEvent): Boolean {
        // Returning false marks every other event as not handled here; a matching event returns
        // true once scheduling returns.
        if (event !is BridgeEvent.SendLocalPushNotification) {
            return false
        }

        val title = event.payload.title
        val message = event.payload.message

        notificationService.scheduleNotification(context = context, title = title, message = message)
        return true
    }

}
