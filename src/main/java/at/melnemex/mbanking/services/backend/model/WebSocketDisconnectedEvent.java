package at.melnemex.mbanking.services.backend.model;

import at.melnemex.mbanking.services.backend.websocket.model.AbstractWebSocketEvent;

/**
 * Sent to the listeners when the web socket has been closed.
 */
public class WebSocketDisconnectedEvent extends AbstractWebSocketEvent {

}
