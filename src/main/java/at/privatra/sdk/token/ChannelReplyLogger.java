/*
 * Logs a fixed debug message for a channel reply, picked by the integer kind given at
 * construction, and never reads the envelope it receives.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Envelope;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__IMessageCallback;

public final class ChannelReplyLogger implements Lib__IMessageCallback {

    public final int replyKind;

    public ChannelReplyLogger(int replyKind) {
        this.replyKind = replyKind;
    }

    @Override
    public void onMessage(Lib__Envelope envelope) {
        switch (this.replyKind) {
            case 0 -> BCLog.d("BCTokenWebSocketManager", "WebSocket - Unable to leave channel.");
            case 1 -> BCLog.d("BCTokenWebSocketManager", "WebSocket - Left channel successfully.");
            case 2 -> BCLog.d("BCTokenWebSocketManager", "WebSocket - Unable to join.");
            // Every kind other than 0, 1 and 2 lands here, so kind 3 (used for a join "ok" reply)
            // and any other value log a successful join.
            default -> BCLog.d("BCTokenWebSocketManager", "WebSocket - Joined successfully.");
        }
    }
}
