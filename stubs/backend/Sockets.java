// Part of the backend stand-in (see BankServer): the bank's WebSocket service, over which the app
// hears how its transactions go (services/listener/WebSocketEventListener, opened by the
// transaction view models). BankServer's front (OkHttp's MockWebServer) upgrades a request for
// ".../websocket" on the stand-in's own port and hands the socket here. The app's first frame
// {"token":"<session id>"} ties the socket to that session's user; an unknown session is closed.
// A separate authorization device can't be had here: an order that the app signs with one of the
// user's devices, and that the bank accepts (result code 0, a txReference), counts as approved on
// that device a moment later, and the user's sockets get {"transactionId":..., "type":...}
// notices: TRANSACTION_INPROGRESS, then TRANSACTION_RESULT_READY. A refused, unsigned,
// TAN-signed or check-only request gets none.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

final class Sockets {

    /** How long the device takes to approve an order, then to have its result ready (ms). */
    static final long APPROVAL_MS = 500, RESULT_MS = 1000;

    private final Bank bank;
    /** Open sockets and the user (number) each was opened for. */
    private final Map<WebSocket, String> users = new ConcurrentHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in sockets");
        t.setDaemon(true);
        return t;
    });

    Sockets(Bank bank) {
        this.bank = bank;
    }

    /** The answer to an upgrade request: the socket, listening for the app's token. */
    MockResponse upgrade() {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                if (users.containsKey(socket)) return;  // the app sends nothing after its token
                String token = null;
                try {
                    JsonElement t = JsonParser.parseString(text).getAsJsonObject().get("token");
                    token = t == null || t.isJsonNull() ? null : t.getAsString();
                } catch (RuntimeException e) {
                    // not a token frame
                }
                Bank.Session s;
                synchronized (bank) {
                    s = bank.sessionOf(token);
                }
                if (s == null) {
                    socket.close(1008, "Unknown session");
                } else {
                    users.put(socket, Bank.s(s.user, "user"));
                }
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                users.remove(socket);
                socket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                users.remove(socket);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, okhttp3.Response response) {
                users.remove(socket);
            }
        });
    }

    /**
     * After a POST of "international-services/": each request signed with an authorization device
     * that the bank accepted with a txReference is approved on the device.
     */
    void posted(JsonObject in, JsonObject out, String sessionId) {
        if (in == null || !in.has("request") || !out.has("response")) return;
        Bank.Session s;
        synchronized (bank) {
            s = bank.sessionOf(out.has("sessionId") && !out.get("sessionId").isJsonNull() ? out.get("sessionId").getAsString() : sessionId);
        }
        if (s == null) return;
        String user = Bank.s(s.user, "user");
        for (JsonElement entry : in.getAsJsonArray("request")) {
            for (Map.Entry<String, JsonElement> slot : entry.getAsJsonObject().entrySet()) {
                if (!slot.getValue().isJsonObject()) continue;
                JsonObject r = slot.getValue().getAsJsonObject();
                JsonObject sig = r.has("signature") && r.get("signature").isJsonObject() ? r.getAsJsonObject("signature") : null;
                if (sig == null || Bank.s(sig, "deviceId") == null || Bank.bool(r, "checkOnly")) continue;
                JsonObject answer = answer(out, Bank.responseKey(slot.getKey()));
                if (answer == null || Bank.s(answer, "txReference") == null) continue;
                JsonObject result = answer.getAsJsonObject("result");
                if (result == null || result.get("code").getAsInt() != 0) continue;
                notice(user, Bank.s(answer, "txReference"), "TRANSACTION_INPROGRESS", APPROVAL_MS);
                notice(user, Bank.s(answer, "txReference"), "TRANSACTION_RESULT_READY", RESULT_MS);
            }
        }
    }

    private static JsonObject answer(JsonObject out, String key) {
        for (JsonElement e : out.getAsJsonArray("response")) {
            JsonElement a = e.getAsJsonObject().get(key);
            if (a != null && a.isJsonObject()) return a.getAsJsonObject();
        }
        return null;
    }

    /** Sends the notice to the user's open sockets after the delay. */
    void notice(String user, String transactionId, String type, long delayMs) {
        JsonObject n = new JsonObject();
        n.addProperty("transactionId", transactionId);
        n.addProperty("type", type);
        String text = BankServer.GSON.toJson(n);
        timer.schedule(() -> users.forEach((socket, u) -> {
            if (u.equals(user)) socket.send(text);
        }), delayMs, TimeUnit.MILLISECONDS);
    }

    void stop() {
        timer.shutdownNow();
        users.keySet().forEach(socket -> socket.close(1001, "Server stops"));
        users.clear();
    }
}
