/*
 * Notification kinds; incoming type strings must equal a constant name exactly, since valueOf
 * matches them.
 */
package at.melnemex.mbanking.services.backend.websocket.model;

public enum WebsocketNotificationType {

    TRANSACTION_RESULT_READY,
    DEVICE_ACTIVATION,
    TRANSACTION_PENDING,
    TRANSACTION_INPROGRESS,
    TRANSACTION_CANCELED
}
