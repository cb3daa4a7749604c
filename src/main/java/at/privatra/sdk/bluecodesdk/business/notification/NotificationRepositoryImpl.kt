/*
 * Turns UI events into local broadcasts within the app process and holds a shared flow of tracking
 * events. The flow is created with no replay or buffer, so emit suspends until all collectors take
 * each value and drops values when nobody collects.
 */
package at.privatra.sdk.bluecodesdk.business.notification

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import at.privatra.sdk.bluecodesdk.public_.models.BCUiEvent
import at.privatra.sdk.bluecodesdk.rust.dtos.TrackingEventDto
import kotlinx.coroutines.flow.MutableSharedFlow

internal class NotificationRepositoryImpl(private val context: Context) : NotificationRepository {
    override val event: MutableSharedFlow<TrackingEventDto> = MutableSharedFlow()
    override fun post(event: BCUiEvent) {
        // The intent action is the event's own action name and the whole event travels in the DATA
        // extra, so receivers must filter on that action.
        val intent = Intent(event.actionName).putExtra("DATA", event)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
