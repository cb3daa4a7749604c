package at.melnemex.mbanking.services.backend.websocket.model;

/**
 * Base of the events the web socket listener hands to its listeners.
 */
public abstract class AbstractWebSocketEvent {

}
