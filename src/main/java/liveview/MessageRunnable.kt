package liveview

import com.sylator.liveview.Message
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.ActivityTracker
import app.messaging.MessageBuffer

/**
 * Mode 0 passes sender to ActivityTracker.sendFrontActivity, wrapped with code 11. Any other mode enqueues an empty
 * ProtoMessage.
 */
class MessageRunnable(val sender: MessageBuffer, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                ActivityTracker.sendFrontActivity(
                    com.google.i18n.phonenumbers.internal.FrontActivityCallback(sender, 11)
                )
            }
            else -> {
                val builder: Message.ProtoMessage.Builder = Message.ProtoMessage.newBuilder()
                sender.enqueue(builder)
            }
        }
    }
}
