/*
 * Interface for connecting and disconnecting a websocket and checking whether it is connected.
 * Listeners are registered or removed through the service and receive each event through onEvent.
 */
package at.melnemex.mbanking.services.backend

import at.melnemex.mbanking.services.backend.websocket.model.AbstractWebSocketEvent

interface WebSocketService {
    fun connectWebsocket()
    fun disconnectWebsocket()

    fun addWebSocketListener(webSocketListener: WebSocketListener)
    fun removeWebSocketListener(webSocketListener: WebSocketListener)
    fun isConnected(): Boolean

    interface WebSocketListener {
        fun onEvent(event: AbstractWebSocketEvent)
    }
}
