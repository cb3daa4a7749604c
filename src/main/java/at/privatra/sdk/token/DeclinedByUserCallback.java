/*
 * Handles the channel message for a DMS authorisation declined by the user by logging its payload;
 * it changes no state and notifies no one.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Envelope;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__IMessageCallback;

public final class DeclinedByUserCallback implements Lib__IMessageCallback {

    @Override
    public void onMessage(Lib__Envelope envelope) {
        BCLog.d("BCTokenWebSocketManager", "WebSocket - on DMS authorization declined by user: " + envelope.getPayload().toString());
    }
}
