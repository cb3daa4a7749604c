/*
 * A java.util.Timer task whose taskId selects one of three jobs on the untyped handler: 0
 * reconnects a TokenWebSocketHandler's socket, 1 rejoins a Lib__Channel, and 3 sends a Phoenix
 * heartbeat on a Lib__Socket. The handler must have the type that matches taskId, or the cast in
 * run throws ClassCastException. Any other id, including 2, does nothing.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Channel;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Envelope;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Socket;


import java.io.IOException;
import java.util.TimerTask;

import org.json.JSONObject;

public final class DispatchTimerTask extends TimerTask {
    public final int taskId;
    /**
     * Cast in run according to taskId, so the constructor's two arguments must match each other.
     */
    public final Object handler;

    public DispatchTimerTask(Object handler, int taskId) {
        this.taskId = taskId;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                BCLog.d("BCTokenWebSocketManager", "WebSocket - Try reconnect.");
                TokenWebSocketHandler webSocketHandler = (TokenWebSocketHandler) this.handler;
                Lib__Socket socket = webSocketHandler.socket;
                // A reconnect starts only when there is no socket or it is disconnected, so a
                // timer that fires after a successful reconnect does nothing. The connect runs on
                // the shared background pool, not on the timer thread.
                if (socket == null || !socket.isConnected()) {
                    new WebSocketConnectTask(webSocketHandler).executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR(), new Void[0]);
                    return;
                }
                return;
            case 1:
                try {
                    // An IOException from the rejoin is only logged, and this task does not
                    // reschedule itself.
                    Lib__Channel.rejoin((Lib__Channel) this.handler);
                    return;
                } catch (IOException e) {
                    BCLog.e("Lib_Channel", "Failed to rejoin", e);
                    return;
                }
            case 3:
                Lib__Socket phoenixSocket = (Lib__Socket) this.handler;
                BCLog.d("Lib_Socket", "heartbeatTimerTask run");
                // Heartbeats are skipped while disconnected. Each one goes to the "phoenix" topic
                // with an empty payload and a fresh ref from makeRef, and a send failure is only
                // logged.
                if (phoenixSocket.isConnected()) {
                    try {
                        phoenixSocket.push(new Lib__Envelope("phoenix", "heartbeat", new JSONObject(), phoenixSocket.makeRef()));
                        return;
                    } catch (Exception e) {
                        BCLog.e("Lib_Socket", "Failed to send heartbeat", e);
                        return;
                    }
                }
                return;
        }
    }
}
