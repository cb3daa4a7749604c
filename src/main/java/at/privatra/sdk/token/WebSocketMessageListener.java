/*
 * Receives messages from a Phoenix channel and routes each payload, with the session of the owning
 * WebSocketConnectTask, to the matching TokenWebSocketHandler method. Which handler runs is fixed
 * per listener by the messageType given at construction. Type 4 carries a batch of cached events,
 * which are reordered and dispatched one by one by event name. Type 5 answers a ping by pushing
 * "pong" with the same payload back on the session's channel.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Channel;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Envelope;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__IMessageCallback;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;

public final class WebSocketMessageListener implements Lib__IMessageCallback {

    /**
     * Codes used below: 0 token burned, 1 merchant token update, 2 merchant token confirmation
     * request, 3 signature, 4 cached events, 5 ping, 6 charge, 7 order, 8 notification; any other
     * value goes to the loyalty handler.
     */
    public final int messageType;

    /**
     * The session is read from this task on every message, so handlers get whatever session it
     * holds at that moment.
     */
    public final WebSocketConnectTask webSocketManager;

    public WebSocketMessageListener(final WebSocketConnectTask wsManager, final int type) {
        messageType = type;
        webSocketManager = wsManager;
    }

    @Override
    public final void onMessage(final Lib__Envelope envelope) {
        JSONArray events;
        // The default label sits before case 5 but does not capture it: Java matches case 5
        // directly, and the break after default keeps control out of the ping code.
        switch (messageType) {
            case 7:
                BCLog.d("BCTokenWebSocketManager", "WebSocket - on order: " + envelope.getPayload().toString());
                TokenWebSocketHandler.handleApproveNotification(webSocketManager.session, envelope.getPayload());
                break;
            case 6:
                BCLog.d("BCTokenWebSocketManager", "WebSocket - on charge: " + envelope.getPayload().toString());
                TokenWebSocketHandler.handleChargeNotification(webSocketManager.session, envelope.getPayload());
                break;
            case 8:
                BCLog.d("BCTokenWebSocketManager", "WebSocket - on notification: " + envelope.getPayload().toString());
                TokenWebSocketHandler.handleNotification(webSocketManager.session, envelope.getPayload());
                break;
            case 2:
                BCLog.d("BCTokenWebSocketManager", "WebSocket - on merchant token confirmation request: " + envelope.getPayload().toString());
                TokenWebSocketHandler.handleMerchantTokenRequest(webSocketManager.session, envelope.getPayload());
                break;
            case 3:
                BCLog.d("BCTokenWebSocketManager", "WebSocket - on signature: " + envelope.getPayload().toString());
                TokenWebSocketHandler.handleSignatureRequest(webSocketManager.session, envelope.getPayload());
                break;
            case 0:
                BCLog.d("BCTokenWebSocketManager", "WebSocket - on token burned: " + envelope.getPayload().toString());
                TokenWebSocketHandler.handleTokenBurned(webSocketManager.session, envelope.getPayload());
                break;
            case 1:
                BCLog.d("BCTokenWebSocketManager", "WebSocket - on merchant token update: " + envelope.getPayload().toString());
                TokenWebSocketHandler.handleMerchantTokenUpdate(webSocketManager.session, envelope.getPayload());
                break;
            case 4:
                BCLog.d("BCTokenWebSocketManager", "WebSocket - on cached events: " + envelope.getPayload().toString());
                try {
                    // org.json throws JSONException when "events" is missing or not an array, and
                    // the catch below then skips the whole batch.
                    final JSONArray eventsJSONArray = envelope.getPayload().getJSONArray("events");
                    if (eventsJSONArray == null) {
                        return;
                    }
                    // Entries are dispatched in the order returned by sortByMetaDataId, not in the
                    // order received; each entry is expected to be an array itself.
                    events = BCTokenWebSocketMappingKt.sortByMetaDataId(eventsJSONArray);
                    for (int i = 0; i < events.length(); i++) {

                        final JSONArray eventArray = events.getJSONArray(i);
                        // Each entry is a [name, payload] pair: for example, ["charge"] is
                        // skipped, while ["charge", {...}] goes to handleChargeNotification with
                        // the object.
                        if (!(eventArray.length() > 1)) continue;
                        // Names are matched exactly and case-sensitively. "message" goes to the
                        // loyalty handler, as the default branch does for single messages, and DMS
                        // names are compared with BCTokenDMSType serialized names and the enum is
                        // passed along.
                        final String event = eventArray.getString(0);

                        // in case of backend sending unknown events we want to be lenient
                        // and only parse the ones we know
                        if (event.compareTo("charge") == 0) {
                            // If the second element is not a JSON object this throws and stops the
                            // loop; events already dispatched stay handled, and later ones are
                            // dropped.
                            TokenWebSocketHandler.handleChargeNotification(webSocketManager.session, eventArray.getJSONObject(1));
                        } else if (event.compareTo("order") == 0) {
                            TokenWebSocketHandler.handleApproveNotification(webSocketManager.session, eventArray.getJSONObject(1));
                        } else if (event.compareTo("notification") == 0) {
                            TokenWebSocketHandler.handleNotification(webSocketManager.session, eventArray.getJSONObject(1));
                        } else if (event.compareTo("message") == 0) {
                            TokenWebSocketHandler.handleLoyaltyNotification(webSocketManager.session, eventArray.getJSONObject(1));
                        } else if (event.compareTo("token_burned") == 0) {
                            TokenWebSocketHandler.handleTokenBurned(webSocketManager.session, eventArray.getJSONObject(1));
                        } else if (event.compareTo("merchant_token_update") == 0) {
                            TokenWebSocketHandler.handleMerchantTokenUpdate(webSocketManager.session, eventArray.getJSONObject(1));
                        } else if (event.compareTo("merchant_token_confirmation_request") == 0) {
                            TokenWebSocketHandler.handleMerchantTokenRequest(webSocketManager.session, eventArray.getJSONObject(1));
                        } else if (event.compareTo(BCTokenDMSType.APPROVED.getSerializedName()) == 0) {
                            // All five DMS event kinds share handleDmsNotification and differ only
                            // in the BCTokenDMSType passed.
                            TokenWebSocketHandler.handleDmsNotification(webSocketManager.session, BCTokenDMSType.APPROVED, eventArray.getJSONObject(1));
                        } else if (event.compareTo(BCTokenDMSType.DECLINED_BY_USER.getSerializedName()) == 0) {
                            TokenWebSocketHandler.handleDmsNotification(webSocketManager.session, BCTokenDMSType.DECLINED_BY_USER, eventArray.getJSONObject(1));
                        } else if (event.compareTo(BCTokenDMSType.DECLINED_GENERAL.getSerializedName()) == 0) {
                            TokenWebSocketHandler.handleDmsNotification(webSocketManager.session, BCTokenDMSType.DECLINED_GENERAL, eventArray.getJSONObject(1));
                        } else if (event.compareTo(BCTokenDMSType.DECLINED_ISSUER_NOT_SUPPORTED.getSerializedName()) == 0) {
                            TokenWebSocketHandler.handleDmsNotification(webSocketManager.session, BCTokenDMSType.DECLINED_ISSUER_NOT_SUPPORTED, eventArray.getJSONObject(1));
                        } else if (event.compareTo(BCTokenDMSType.CONFIRMATION_REQUEST.getSerializedName()) == 0) {
                            TokenWebSocketHandler.handleDmsNotification(webSocketManager.session, BCTokenDMSType.CONFIRMATION_REQUEST, eventArray.getJSONObject(1));
                        } else if (event.compareTo("signature") == 0) {
                            TokenWebSocketHandler.handleSignatureRequest(webSocketManager.session, eventArray.getJSONObject(1));
                        }
                    }
                } catch (final JSONException e) {
                    BCLog.e("BCTokenWebSocketManager", "WebSocket - Failed to handle notifications");
                }
                break;
            default:
                BCLog.d("BCTokenWebSocketManager", "WebSocket - on message: " + envelope.getPayload().toString());
                TokenWebSocketHandler.handleLoyaltyNotification(webSocketManager.session, envelope.getPayload());
                break;
            case 5:
                try {
                    BCLog.d("BCTokenWebSocketManager", "WebSocket - on ping: " + envelope.getPayload().toString());
                    // Without a channel on the session, the ping gets no reply and nothing is
                    // logged beyond the debug line.
                    final Lib__Channel channel = webSocketManager.session.channel;
                    if (channel != null)
                        channel.push("pong", envelope.getPayload());
                } catch (final IOException e) {
                    // A failed pong push is only logged; the connection is not touched here.
                    BCLog.e("BCTokenWebSocketManager", e.getMessage());
                }
                break;
        }
    }
}
