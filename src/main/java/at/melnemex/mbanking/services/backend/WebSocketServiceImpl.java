/*
 * Wraps a WebSocketEventListener that owns both the socket and the listener list. The constructor
 * builds that listener with a new OkHttp client that pings every 20 seconds. Connecting is
 * delegated to the listener, while disconnecting and the connection check work directly on its
 * socket field. Listeners are held through weak references, and the list is locked on every
 * change.
 */
package at.melnemex.mbanking.services.backend;

import at.melnemex.mbanking.features.currencyconverter.ListItemFilter;
import at.melnemex.mbanking.helpers.DynatraceInitializer;
import at.melnemex.mbanking.services.listener.WebSocketEventListener;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebSocketServiceImpl implements WebSocketService {

    private static final Logger log = LoggerFactory.getLogger(WebSocketServiceImpl.class);
    private WebSocket okhttpWebsocket = null;
    private WebSocketEventListener webSocketListenerProvider = null;

    public WebSocketServiceImpl(String webSocketUrl, SessionEntryPoint bankingSessionService, Gson gson) {
        this.webSocketListenerProvider = new WebSocketEventListener(bankingSessionService, gson, buildHttpClient(), webSocketUrl );
    }


    private OkHttpClient buildHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Keeps an idle connection checked; OkHttp fails the socket when a ping is not answered in
        // time.
        builder.pingInterval(20, TimeUnit.SECONDS);

        return builder.build();
    }

    @Override
    public void addWebSocketListener(final WebSocketListener webSocketListener) {
        WebSocketEventListener listenerProvider = this.webSocketListenerProvider;
        ArrayList listeners = listenerProvider.listeners;
        // Registering does not keep a listener alive: once it is collected, its reference returns
        // null and it is skipped in the duplicate check.
        synchronized (listeners) {
            // a listener that is still registered is not added a second time
            for (Object item : listenerProvider.listeners) {
                WeakReference reference = (WeakReference) item;
                if (reference.get() != null && ((WebSocketListener) reference.get()).equals(webSocketListener)) {
                    return;
                }
            }
            listenerProvider.listeners.add(new WeakReference(webSocketListener));
        }
    }

    @Override
    public void connectWebsocket() {
        webSocketListenerProvider.connect();
    }

    @Override
    public void disconnectWebsocket() {
        WebSocketEventListener listenerProvider = this.webSocketListenerProvider;
        WebSocket webSocket = listenerProvider.webSocket;
        Logger listenerLog = WebSocketEventListener.LOG;
        if (webSocket != null) {
            // Code 1000 is the WebSocket normal closure; clearing the field afterwards makes
            // isConnected report false and sends a second disconnect to the else branch.
            webSocket.close(1000, "Client disconnect");
            listenerProvider.webSocket = null;
            listenerLog.getClass();
            DynatraceInitializer.reportAction("websocket", "disconnectWebsocket");
        } else {
            listenerLog.getClass();
            DynatraceInitializer.reportAction("websocket", "disconnectWebsocket, already disconnected");
        }
    }

    @Override
    public boolean isConnected() {
        // Tells only whether a socket object is held, not whether the connection is open right
        // now.
        final boolean isConnected = this.webSocketListenerProvider.webSocket != null;
        log.getClass();
        return isConnected;
    }

    @Override
    public void removeWebSocketListener(final WebSocketListener webSocketListener) {
        WebSocketEventListener listenerProvider = this.webSocketListenerProvider;
        synchronized (listenerProvider.listeners) {
            // Runs under the same lock as adding, and removes every entry that the ListItemFilter
            // built with this listener accepts.
            listenerProvider.listeners.removeIf(new ListItemFilter(webSocketListener, 1));
        }
    }
}
