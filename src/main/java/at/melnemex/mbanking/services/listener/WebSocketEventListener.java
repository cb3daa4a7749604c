/*
 * Keeps one OkHttp websocket connection to the given URL and fans its events out to registered
 * listeners. connect() opens the socket. Once it is open, the listener sends the session token,
 * resets the retry counter and announces a connected event. Text and binary messages are parsed
 * into transaction events, closing announces a disconnect, and failures schedule a reconnect with
 * a growing delay. The webSocket field is shared between these callbacks: it is null whenever no
 * connection is held, and that is what lets connect() proceed.
 */
package at.melnemex.mbanking.services.listener;

import at.melnemex.mbanking.helpers.DynatraceInitializer;
import at.melnemex.mbanking.services.backend.WebSocketService;
import at.melnemex.mbanking.services.backend.model.WebSocketDisconnectedEvent;
import at.melnemex.mbanking.services.backend.websocket.model.AbstractWebSocketEvent;
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketConnectedEvent;
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent;
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType;
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketTransactionResponse;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;

import com.dynatrace.android.agent.p_2;
import com.dynatrace.android.agent.u_2;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class WebSocketEventListener extends WebSocketListener {

    public static final Logger LOG = LoggerFactory.getLogger(WebSocketEventListener.class);

    public final SessionEntryPoint sessionService;
    public final Gson gson;
    public final OkHttpClient httpClient;
    public final String url;

    /**
     * Each entry must be a WeakReference to a WebSocketService.WebSocketListener, because
     * notifyListeners casts it that way; the list itself serves as the lock for access.
     */
    public final ArrayList listeners = new ArrayList<>();

    public WebSocket webSocket = null;
    /**
     * Counts consecutive failed attempts; onOpen puts it back to zero.
     */
    public int retryCount = 0;
    public final Random random = new Random();
    /**
     * Single thread that runs the delayed reconnect attempts scheduled by onFailure.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Creates a new instance of WebSocketEventListener
     * @param sessionService the session service
     * @param gson the gson object
     * @param httpClient the http client
     * @param url the url
     */
    public WebSocketEventListener(SessionEntryPoint sessionService, Gson gson, OkHttpClient httpClient, String url) {
        this.sessionService = sessionService;
        this.gson = gson;
        this.httpClient = httpClient;
        this.url = url;
    }

    /**
     * Synchronized so two callers cannot both see null and open two sockets. onOpen sends through
     * the field, so it is set here from newWebSocket's return value.
     */
    public synchronized void connect() {
        if (webSocket != null) {
            LOG.getClass();
            return;
        }

        final Request request = new Request.Builder().url(url).build();
        webSocket = httpClient.newWebSocket(request, this);

        LOG.getClass();
    }

    /**
     * Notifies all listeners about the event
     * @param event - the websocket event
     */
    public void notifyListeners(AbstractWebSocketEvent event) {
        synchronized (listeners) {
            final Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                // Entries whose listener has been collected are dropped, while live listeners run
                // inside the lock on the calling thread.
                WebSocketService.WebSocketListener listener = (WebSocketService.WebSocketListener) ((WeakReference)iterator.next()).get();
                if (listener != null) {
                    listener.onEvent(event);
                } else {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        LOG.getClass();
        DynatraceInitializer.reportAction("websocket",  "onClosed, closed with " + code + ", " + reason);
        notifyListeners(new WebSocketDisconnectedEvent());
        // Cleared after the disconnect event so a later connect() opens a new socket.
        this.webSocket = null;
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        LOG.getClass();
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        final Logger log = LOG;
        log.getClass();
        DynatraceInitializer.reportAction("websocket",  "onOpen, websocket opened");
        this.retryCount = 0;
        // The token is the session id up to its first #, e.g. abc#42 gives abc; an id without # is
        // used whole.
        final String jwt      = org.apache.commons.lang3.StringUtils.substringBefore(((SessionManager) sessionService).session.sessionId, "#");
        log.getClass();
        // The token goes out before listeners hear of the connection.
        this.webSocket.send ("{\"token\":\"" + jwt + "\"}");
        notifyListeners(new WebSocketConnectedEvent());
    }

    @Override
    public void onMessage(final WebSocket webSocket, final String text) {
        super.onMessage(webSocket, text);
        LOG.getClass();
        DynatraceInitializer.reportAction("websocket",  "onMessage, " + text);
        try {
            WebsocketTransactionResponse transactionResponse = gson.fromJson(text, WebsocketTransactionResponse.class);
            final WebSocketTransactionResponseEvent event = new WebSocketTransactionResponseEvent();
            event.setTransactionId(transactionResponse.getTransactionId());
            // valueOf throws IllegalArgumentException for an unknown type name. That, malformed
            // JSON and a null response or field are all caught below and produce no event.
            event.setType(WebsocketNotificationType.valueOf(transactionResponse.getType()));

            notifyListeners(event);
        } catch (JsonSyntaxException | IllegalArgumentException | NullPointerException e) {
            p_2 action = u_2.a("websocket");
            action.c("onMessage, failed", e);
            action.a();
        }
    }

    @Override
    public void onMessage(final WebSocket webSocket, final ByteString bytes) {
        super.onMessage(webSocket, bytes);
        bytes.utf8();
        LOG.getClass();
        // Binary frames are decoded as UTF-8 and handled exactly like text frames.
        onMessage(webSocket, bytes.utf8());
    }

    @Override
    public void onFailure(final WebSocket webSocket, final Throwable t, final Response response) {
        super.onFailure(webSocket, t, response);
        LOG.getClass();
        Logger helperLog = DynatraceInitializer.LOG;
        p_2 action = u_2.a("websocket");
        action.c("onFailure, failed because of {}", t);
        action.a();

        // Cleared so the scheduled connect() passes its null check.
        this.webSocket = null;

        if (retryCount < 5) {
            // retry connection
            retryCount++;

            // The delay is retryCount times 2000 ms plus 1 to 999 ms of jitter, e.g. the third
            // retry waits 6001 to 6999 ms. After the fifth retry no further attempt is scheduled.
            int randomNum = random.nextInt(999) + 1;
            int seconds = retryCount * 2000;
            scheduler.schedule(this::connect, seconds + randomNum, TimeUnit.MILLISECONDS);
        }
    }

}
