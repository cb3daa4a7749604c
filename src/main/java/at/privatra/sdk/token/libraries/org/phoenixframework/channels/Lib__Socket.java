package at.privatra.sdk.token.libraries.org.phoenixframework.channels;

import at.privatra.sdk.network.BCRestRequestCertificateSpec;
import at.privatra.sdk.network.BCRestSSLSocketFactory;
import at.privatra.sdk.token.BCLog;
import at.privatra.sdk.token.DispatchTimerTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * A Phoenix channels socket over an OkHttp web socket. Messages pushed before the connection
 * opened are sent when it opens; a heartbeat keeps the connection alive.
 */
public class Lib__Socket {
    private static final long HEARTBEAT_INTERVAL = 30000L;

    private final String endpoint;
    private final BCRestRequestCertificateSpec certificateSpec;
    private final List<Lib__Channel> channels = new ArrayList<>();
    private final List<Lib__ISocketOpenCallback> openCallbacks = new ArrayList<>();
    private final List<Lib__IErrorCallback> errorCallbacks = new ArrayList<>();
    private final List<String> sendBuffer = new ArrayList<>();
    private final AtomicInteger refNo = new AtomicInteger();
    private boolean reconnectOnFailure = true;
    private volatile WebSocket webSocket;
    private volatile boolean connected;
    private Timer timer;

    public Lib__Socket(String endpoint, BCRestRequestCertificateSpec certificateSpec) {
        this.endpoint = endpoint;
        this.certificateSpec = certificateSpec;
    }

    public void connect() throws IOException {
        disconnect();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (endpoint.startsWith("wss")) {
            try {
                BCRestSSLSocketFactory factory = new BCRestSSLSocketFactory();
                X509TrustManager trustManager = factory.getTrustManager();
                if (trustManager != null) {
                    builder.sslSocketFactory(factory.getSSLSocketFactory(certificateSpec), trustManager);
                }
            } catch (Exception e) {
                throw new IOException("Failed to set up TLS", e);
            }
        }
        Request request = new Request.Builder().url(endpoint.replaceFirst("^ws", "http")).build();
        webSocket = builder.build().newWebSocket(request, new Listener());
    }

    public void disconnect() throws IOException {
        cancelTimer();
        WebSocket socket = webSocket;
        webSocket = null;
        connected = false;
        if (socket != null) {
            socket.close(1000, "Disconnected by client");
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public Lib__Socket reconectOnFailure(boolean reconnect) {
        this.reconnectOnFailure = reconnect;
        return this;
    }

    public Lib__Socket onOpen(Lib__ISocketOpenCallback callback) {
        synchronized (openCallbacks) {
            openCallbacks.add(callback);
        }
        return this;
    }

    public Lib__Socket onError(Lib__IErrorCallback callback) {
        synchronized (errorCallbacks) {
            errorCallbacks.add(callback);
        }
        return this;
    }

    public Lib__Channel chan(String topic, org.json.JSONObject payload) {
        Lib__Channel channel = new Lib__Channel(topic, payload, this);
        synchronized (channels) {
            channels.add(channel);
        }
        return channel;
    }

    public void remove(Lib__Channel channel) {
        synchronized (channels) {
            channels.remove(channel);
        }
    }

    public void removeAllChannels() {
        synchronized (channels) {
            channels.clear();
        }
    }

    /**
     * Sends the envelope, or keeps it until the connection opens.
     */
    public void push(Lib__Envelope envelope) throws IOException {
        String text;
        try {
            text = envelope.toJson();
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        synchronized (sendBuffer) {
            WebSocket socket = webSocket;
            if (connected && socket != null) {
                socket.send(text);
            } else {
                sendBuffer.add(text);
            }
        }
    }

    /**
     * The next message ref.
     */
    public String makeRef() {
        return String.valueOf(refNo.incrementAndGet());
    }

    private synchronized void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private synchronized void startHeartbeat() {
        cancelTimer();
        timer = new Timer("Lib_Socket heartbeat", true);
        timer.schedule(new DispatchTimerTask(this, 3), HEARTBEAT_INTERVAL, HEARTBEAT_INTERVAL);
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            connected = true;
            synchronized (sendBuffer) {
                for (String text : sendBuffer) {
                    socket.send(text);
                }
                sendBuffer.clear();
            }
            startHeartbeat();
            List<Lib__ISocketOpenCallback> callbacks;
            synchronized (openCallbacks) {
                callbacks = new ArrayList<>(openCallbacks);
            }
            for (Lib__ISocketOpenCallback callback : callbacks) {
                callback.onOpen();
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            Lib__Envelope envelope;
            try {
                envelope = Lib__Envelope.fromJson(text);
            } catch (org.json.JSONException e) {
                BCLog.e("Lib_Socket", "Failed to read message", e);
                return;
            }
            List<Lib__Channel> targets;
            synchronized (channels) {
                targets = new ArrayList<>(channels);
            }
            for (Lib__Channel channel : targets) {
                if (channel.getTopic().equals(envelope.getTopic())) {
                    channel.trigger(envelope);
                }
            }
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            if (webSocket == socket) {
                connected = false;
                cancelTimer();
            }
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            connected = false;
            cancelTimer();
            List<Lib__IErrorCallback> callbacks;
            synchronized (errorCallbacks) {
                callbacks = new ArrayList<>(errorCallbacks);
            }
            for (Lib__IErrorCallback callback : callbacks) {
                callback.onError(t);
            }
            if (reconnectOnFailure && webSocket == socket) {
                try {
                    connect();
                } catch (IOException e) {
                    BCLog.e("Lib_Socket", "Failed to reconnect", e);
                }
            }
        }
    }
}
