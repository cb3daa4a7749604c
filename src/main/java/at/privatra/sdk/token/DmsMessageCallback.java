/*
 * Routes one kind of DMS channel message to the shared web socket handler, tagged with a DMS type
 * that is fixed when the callback is created. Each instance is bound to a connect task, whose
 * session is passed on together with the message payload.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Envelope;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__IMessageCallback;

public final class DmsMessageCallback implements Lib__IMessageCallback {

    /**
     * Codes 0, 1 and 2 map to approved, declined general and declined issuer-not-supported. Every
     * other value, negative ones included, is treated as a confirmation request.
     */
    public final int messageType;
    public final WebSocketConnectTask webSocketManager;

    public DmsMessageCallback(WebSocketConnectTask socketManager, int messageType) {
        this.messageType = messageType;
        this.webSocketManager = socketManager;
    }

    @Override
    public void onMessage(Lib__Envelope envelope) {
        WebSocketConnectTask socketManager = webSocketManager;

        // The type is fixed at construction, so a separate instance is needed for each type. For
        // example, an instance created with 1 reports DECLINED_GENERAL for every message it
        // receives.
        switch (messageType) {
            case 0:
                BCLog.d("BCTokenWebSocketManager", "WebSocket - on DMS authorization approved: " + envelope.getPayload().toString());
                TokenWebSocketHandler.handleDmsNotification(socketManager.session, BCTokenDMSType.APPROVED, envelope.getPayload());
                return;
            case 1:
                BCLog.d("BCTokenWebSocketManager", "WebSocket - on DMS authorization declined general: " + envelope.getPayload().toString());
                TokenWebSocketHandler.handleDmsNotification(socketManager.session, BCTokenDMSType.DECLINED_GENERAL, envelope.getPayload());
                return;
            case 2:
                BCLog.d("BCTokenWebSocketManager", "WebSocket - on DMS authorization declined issuer not supported: " + envelope.getPayload().toString());
                TokenWebSocketHandler.handleDmsNotification(socketManager.session, BCTokenDMSType.DECLINED_ISSUER_NOT_SUPPORTED, envelope.getPayload());
                return;
            default:
                BCLog.d("BCTokenWebSocketManager", "WebSocket - on DMS confirmation request: " + envelope.getPayload().toString());
                TokenWebSocketHandler.handleDmsNotification(socketManager.session, BCTokenDMSType.CONFIRMATION_REQUEST, envelope.getPayload());
        }
    }
}
