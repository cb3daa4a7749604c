/*
 * Resets the shared web socket retry counter to zero once the socket reports it opened and is
 * actually connected. If the session holds no socket, nothing happens.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__ISocketOpenCallback;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Socket;

public final class SocketOpenListener implements Lib__ISocketOpenCallback {
    public final WebSocketConnectTask manager;

    public SocketOpenListener(WebSocketConnectTask manager) {
        this.manager = manager;
    }

    @Override
    public final void onOpen() {
        // The socket is read through the connect task's session at callback time, so the check
        // sees whatever socket the session holds at that moment.
        Lib__Socket socket = manager.session.socket;
        if (socket == null) {
            return;
        }

        if (socket.isConnected()) {
            BCLog.d("BCTokenWebSocketManager", "WebSocket - connected, reset retry counter");
            TokenWebSocketHandler.retryCount = 0;
        }
    }
}
