package androidx.camera.core.processing

import app.autoclick.HttpClientHolder
import app.socket.SocketListener

/**
 * A runnable the shrinker merged, built with a kind: 5 (SocketListener, after a failed live view
 * socket) connects the socket again.
 */
class SocketReconnectTask(@JvmField val kind: Int) : Runnable {
    override fun run() {
        SocketListener.connect(HttpClientHolder.getClient())
    }
}
