package app.messaging

import android.graphics.Bitmap
import com.sylator.liveview.Message.ProtoMessage

/**
 * Base of the live view transports (HttpTransport, SocketTransport): enqueue stamps a message with
 * the send time and records it; send(url) points the transport at the page being shown.
 */
abstract class MessageBuffer {
    /** Number of messages recorded so far. */
    var recorded: Long = 0
        private set

    fun enqueue(builder: ProtoMessage.Builder) {
        recordSize(builder.setTime(System.currentTimeMillis()).build())
    }

    open fun recordSize(message: ProtoMessage) {
        recorded++
    }

    abstract fun send(url: String)

    companion object {
        /** The last screenshot queued, so an unchanged frame is not sent again. */
        @JvmStatic
        var bitmap: Bitmap? = null
    }
}
