/*
 * When accepted, builds a CONFERENCE status DTO for a mobile device from the active user's id, the
 * tracker's session id and the front activity's page name. It then sends the DTO as JSON through
 * owner.client on channel S, along with a joinedTimestamp fragment holding the current millis.
 */
package status

import androidx.core.util.Consumer
import com.sylator.android.common.JsonUtils
import com.sylator.android.communication.model.CustomerActiveStatusDTO
import com.sylator.app.communication.shared.CommunicationChannel
import options.DefaultOptions
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.ActivityTracker
import session.AppSession

class ConferenceJoinConsumer(val owner: DefaultOptions) : Consumer<Boolean> {

    override fun accept(joined: Boolean) {
        val timestamp: String = "&joinedTimestamp=" + System.currentTimeMillis()

        // build a conference status message for the active user
        val statusDto = CustomerActiveStatusDTO()
        // The !! throws NullPointerException when no active user is set, so this consumer must
        // only run after activeUser has been assigned.
        statusDto.setCallId(AppSession.activeUser!!.id)
        statusDto.setSessionId(AppSession.actionTracker.d as String?)
        statusDto.setType(CustomerActiveStatusDTO.Type.CONFERENCE)
        statusDto.setDeviceType(CustomerActiveStatusDTO.DeviceType.MOBILE)
        statusDto.setUrl(ActivityTracker.frontActivity()?.let { ActivityTracker.pageName(it) })

        owner.client.send(
            "STATUS_ID",
            CommunicationChannel.S,
            timestamp,
            null,
            JsonUtils.serializeStatusDTO(
                statusDto
            )
        )
    }
}
