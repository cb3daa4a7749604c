/*
 * Event holding a transaction id and notification type taken from one websocket message;
 * WebSocketEventListener.onMessage fills both through the setters and passes the event to
 * listeners.
 */
package at.melnemex.mbanking.services.backend.websocket.model;

public class WebSocketTransactionResponseEvent extends AbstractWebSocketEvent {
    private String transactionId;
    private WebsocketNotificationType type;


    public String getTransactionId() {
        return transactionId;
    }

    public WebsocketNotificationType getType() {
        return type;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setType(WebsocketNotificationType type) {
        this.type = type;
    }

}
