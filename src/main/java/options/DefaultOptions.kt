package options

import api.ChatApi
import at.melnemex.mbanking.services.session.SessionCallbackDispatcher
import com.sylator.android.communication.model.CommunicationMessage
import com.sylator.android.communication.model.CommunicationMessageWrapper
import com.sylator.app.communication.shared.CommunicationChannel
import kotlin.collections.m0
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.AppSession
import status.PendingMessage

/**
 * The chat SDK's defaults: `client` sends communication messages (status, SCB ...) to the chat
 * server. DEFAULT is the same object for Java callers.
 */
object DefaultOptions {
    @JvmField
    val DEFAULT: DefaultOptions = this

    @JvmField
    val client: CommunicationClient = CommunicationClient()
}

/**
 * Queues each message in AppSession.pendingItems and posts the queued messages that no post under
 * way carries yet, with the session's ids; messages of channels that keep their messages stay
 * queued after a post, and a failed post's messages go with the next one.
 */
class CommunicationClient {
    private val posting: MutableSet<PendingMessage> = java.util.Collections.newSetFromMap(java.util.IdentityHashMap())

    fun send(
        id: String?,
        channel: CommunicationChannel,
        query: String?,
        callback: SessionCallbackDispatcher?,
        payload: String?
    ) {
        val pending = synchronized(AppSession.pendingItems) {
            AppSession.pendingItems.add(PendingMessage(query, channel, payload ?: "", callback, id))
            AppSession.pendingItems.filterIsInstance<PendingMessage>().filter { it !in posting }.also { posting.addAll(it) }
        }
        val api: ChatApi = m0.h()
        val tracker = AppSession.actionTracker
        api.sendCommunicationMessages(
            AppSession.tenantId,
            tracker.a(),
            tracker.d as String?,
            AppSession.activeUser?.id,
            CommunicationMessageWrapper(
                pending.map { it.channel }.distinct(),
                pending.map { CommunicationMessage(it.channel, it.payload) })
        ).enqueue(object : Callback<MutableList<CommunicationMessage?>?> {
            override fun onResponse(
                call: Call<MutableList<CommunicationMessage?>?>,
                response: Response<MutableList<CommunicationMessage?>?>
            ) {
                synchronized(AppSession.pendingItems) {
                    posting.removeAll(pending)
                    if (response.isSuccessful) {
                        AppSession.pendingItems.removeAll(pending.filter { !it.channel.isKeepMessagesInQueue })
                    }
                }
            }

            override fun onFailure(call: Call<MutableList<CommunicationMessage?>?>, t: Throwable) {
                synchronized(AppSession.pendingItems) { posting.removeAll(pending) }
            }
        })
    }
}
