package at.privatra.sdk.token.libraries.org.phoenixframework.channels;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A Phoenix channel on a topic of a {@link Lib__Socket}: join, leave, push events and bind
 * callbacks to the events the server sends.
 */
public class Lib__Channel {
    private final String topic;
    private final JSONObject payload;
    private final Lib__Socket socket;
    private final Map<String, List<Lib__IMessageCallback>> bindings = new HashMap<>();
    private final Map<String, Lib__Push> pushes = new HashMap<>();

    Lib__Channel(String topic, JSONObject payload, Lib__Socket socket) {
        this.topic = topic;
        this.payload = payload == null ? new JSONObject() : payload;
        this.socket = socket;
    }

    public String getTopic() {
        return topic;
    }

    public Lib__Push join() throws IOException {
        return push("phx_join", payload);
    }

    public Lib__Push leave() throws IOException {
        return push("phx_leave", new JSONObject());
    }

    /**
     * Joins the channel again with the payload it was made with.
     */
    public static void rejoin(Lib__Channel channel) throws IOException {
        channel.join();
    }

    public Lib__Channel on(String event, Lib__IMessageCallback callback) {
        synchronized (bindings) {
            List<Lib__IMessageCallback> callbacks = bindings.get(event);
            if (callbacks == null) {
                callbacks = new ArrayList<>();
                bindings.put(event, callbacks);
            }
            callbacks.add(callback);
        }
        return this;
    }

    public Lib__Channel off(String event) {
        synchronized (bindings) {
            bindings.remove(event);
        }
        return this;
    }

    public Lib__Push push(String event, JSONObject payload) throws IOException {
        String ref = socket.makeRef();
        Lib__Push push = new Lib__Push(ref);
        synchronized (pushes) {
            pushes.put(ref, push);
        }
        socket.push(new Lib__Envelope(topic, event, payload, ref));
        return push;
    }

    /**
     * Hands a message of this channel's topic to the reply hooks of its push or to the callbacks
     * bound to its event.
     */
    void trigger(Lib__Envelope envelope) {
        if ("phx_reply".equals(envelope.getEvent())) {
            Lib__Push push;
            synchronized (pushes) {
                push = envelope.getRef() == null ? null : pushes.remove(envelope.getRef());
            }
            if (push != null) {
                push.onReply(envelope);
            }
            return;
        }
        List<Lib__IMessageCallback> callbacks;
        synchronized (bindings) {
            List<Lib__IMessageCallback> found = bindings.get(envelope.getEvent());
            callbacks = found == null ? new ArrayList<>() : new ArrayList<>(found);
        }
        for (Lib__IMessageCallback callback : callbacks) {
            callback.onMessage(envelope);
        }
    }
}
