package at.melnemex.mbanking.services.backend.websocket.model;

/**
 * A server message about a transaction, as parsed from the web socket's JSON text; type names a WebsocketNotificationType.
 */
public class WebsocketTransactionResponse {

    private String transactionId;
    private String type;

    public String getTransactionId() {
        return transactionId;
    }

    public String getType() {
        return type;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setType(String type) {
        this.type = type;
    }

}
