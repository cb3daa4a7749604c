package at.melnemex.mbanking.services.backend.websocket.model;

/**
 * Sent to the listeners once the web socket is open and the token has been sent.
 */
public class WebSocketConnectedEvent extends AbstractWebSocketEvent {

}
