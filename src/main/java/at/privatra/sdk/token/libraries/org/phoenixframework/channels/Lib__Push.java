package at.privatra.sdk.token.libraries.org.phoenixframework.channels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A message pushed on a channel; receive() registers callbacks for its reply by status.
 */
public class Lib__Push {
    private final Map<String, List<Lib__IMessageCallback>> replyHooks = new HashMap<>();
    final String ref;

    Lib__Push(String ref) {
        this.ref = ref;
    }

    public Lib__Push receive(String status, Lib__IMessageCallback callback) {
        synchronized (replyHooks) {
            List<Lib__IMessageCallback> hooks = replyHooks.get(status);
            if (hooks == null) {
                hooks = new ArrayList<>();
                replyHooks.put(status, hooks);
            }
            hooks.add(callback);
        }
        return this;
    }

    void onReply(Lib__Envelope envelope) {
        List<Lib__IMessageCallback> hooks;
        synchronized (replyHooks) {
            List<Lib__IMessageCallback> found = replyHooks.get(envelope.getReplyStatus());
            hooks = found == null ? new ArrayList<>() : new ArrayList<>(found);
        }
        for (Lib__IMessageCallback hook : hooks) {
            hook.onMessage(envelope);
        }
    }
}
