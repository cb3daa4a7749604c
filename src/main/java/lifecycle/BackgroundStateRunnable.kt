/*
 * Applies a foreground or background change when run: it sets the shared
 * PageChangeTracker.inBackground flag and enqueues a ProtoMessage carrying the same flag on the
 * owner's sender. Mode 0 marks background, and any other mode marks foreground.
 */
package lifecycle

import com.sylator.liveview.Message

class BackgroundStateRunnable(val owner: PageChangeTracker, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                PageChangeTracker.inBackground = true
                val builder: Message.ProtoMessage.Builder = Message.ProtoMessage.newBuilder()
                    .setIsInBackground(true)
                owner.sender.enqueue(builder)
            }
            else -> {
                PageChangeTracker.inBackground = false
                val builder: Message.ProtoMessage.Builder = Message.ProtoMessage.newBuilder()
                    .setIsInBackground(false)
                owner.sender.enqueue(builder)
            }
        }
    }
}
