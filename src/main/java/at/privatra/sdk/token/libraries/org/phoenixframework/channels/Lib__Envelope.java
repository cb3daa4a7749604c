package at.privatra.sdk.token.libraries.org.phoenixframework.channels;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One Phoenix channel message: topic, event, payload and the ref that pairs a reply with its push.
 */
public class Lib__Envelope {
    private final String topic;
    private final String event;
    private final JSONObject payload;
    private final String ref;

    public Lib__Envelope(String topic, String event, JSONObject payload, String ref) {
        this.topic = topic;
        this.event = event;
        this.payload = payload;
        this.ref = ref;
    }

    public String getTopic() {
        return topic;
    }

    public String getEvent() {
        return event;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public String getRef() {
        return ref;
    }

    /**
     * The status of a "phx_reply" ("ok" or "error"), else null.
     */
    public String getReplyStatus() {
        return payload == null ? null : payload.optString("status", null);
    }

    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("topic", topic);
        json.put("event", event);
        json.put("payload", payload == null ? new JSONObject() : payload);
        json.put("ref", ref);
        return json.toString();
    }

    public static Lib__Envelope fromJson(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        JSONObject payload = json.optJSONObject("payload");
        String ref = json.isNull("ref") ? null : json.optString("ref");
        return new Lib__Envelope(json.optString("topic"), json.optString("event"), payload == null ? new JSONObject() : payload, ref);
    }
}
