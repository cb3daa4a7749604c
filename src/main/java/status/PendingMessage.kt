/*
 * Holds one message's channel and payload, plus an optional dispatcher and an optional invitation
 * id, as read-only properties.
 */
package status

import at.melnemex.mbanking.services.session.SessionCallbackDispatcher
import com.sylator.app.communication.shared.CommunicationChannel

class PendingMessage(
    relativeHost: String?,
    val channel: CommunicationChannel,
    val payload: String,
    val relativeJoined: SessionCallbackDispatcher?,
    val invitationId: String?
)
