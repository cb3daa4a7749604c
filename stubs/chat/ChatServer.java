// Stand-in for the chat vendor's server (the co-browsing/chat SDK of com/sylator talks to it), which
// can't be had here: a small in-memory server on localhost (OkHttp's MockWebServer, Gson) that answers
// the calls the SDK's chat makes through api.ChatApi, from its own data (stubs/chat/tenants.json):
//   POST api/in/co?tId&vId&sId&cId   the visitor's communication messages {"c":[channels],"m":[{"c","p"}]}:
//                                    SCB registers the visitor's session, S (a status of type CONFERENCE)
//                                    opens its chat, WC is a line the user writes into the open chat
//                                    (refused with 409 while no chat is open, so the SDK keeps it queued
//                                    and sends it again); answers the messages addressed to the visitor
//   POST /rest/v1/customerstatus/tag/byVisitor/{vId}?tId   tags the visitor with a user {"id",...}
//   GET  api/in/wc/c/{tId}            the tenant's web chat configuration {"params":{...}}
// An unknown tenant gets 404. The SDK reaches it as https://<host>/ (the host from the app's
// CHAT_VISOR_TENANT_SERVERS): it serves TLS with stubs/backend's self-signed certificate for
// *.helios.test, under the name chat.helios.test (stubs/backend/hosts).
// Start: java -cp <classes> chat.ChatServer [port]  (prints its host), or ChatServer.start(0). It is no
// part of the app.
package chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class ChatServer {

    /** A visitor of a tenant's site or app: the user it is tagged with and its sessions. */
    public static class Visitor {
        public final String id;
        public JsonObject user;
        public final Map<String, Session> sessions = new LinkedHashMap<>();
        Visitor(String id) { this.id = id; }
    }

    /** A visitor's session: its chat opens with a CONFERENCE status and then takes the user's lines. */
    public static class Session {
        public final String id;
        public boolean chatOpen;
        public String customerId;
        public String page;
        public final List<String> transcript = new ArrayList<>();
        Session(String id) { this.id = id; }
    }

    private static ChatServer running;

    private final JsonObject data;
    private final Map<String, Map<String, Visitor>> visitors = new LinkedHashMap<>();
    private final MockWebServer https = new MockWebServer();

    ChatServer(JsonObject data) {
        this.data = data;
    }

    /** The last server started in this JVM (tests reach it through here). */
    public static synchronized ChatServer running() {
        return running;
    }

    /** The host under which the SDK reaches the server (its CHAT_VISOR_TENANT_SERVERS value). */
    public String getHost() {
        return "chat.helios.test:" + https.getPort();
    }

    public int getPort() {
        return https.getPort();
    }

    /** The visitor of a tenant, or null. */
    public synchronized Visitor visitor(String tenantId, String visitorId) {
        Map<String, Visitor> ofTenant = visitors.get(tenantId);
        return ofTenant == null ? null : ofTenant.get(visitorId);
    }

    public void stop() {
        try {
            https.shutdown();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Starts the stand-in on the given port (0: a free one) with the tenants of stubs/chat/tenants.json. */
    public static synchronized ChatServer start(int port) throws IOException {
        JsonObject data;
        try (InputStream in = openFile("tenants.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.WARNING);
        ChatServer server = new ChatServer(data);
        server.https.useHttps(backend.BankServer.sslContext().getSocketFactory(), false);
        server.https.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return server.handle(request);
            }
        });
        if (port == 0) {  // a free one, named, as BankServer takes it: the next start may bind it again at once
            try (java.net.ServerSocket probe = new java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = probe.getLocalPort();
            }
        }
        server.https.start(InetAddress.getLoopbackAddress(), port);
        running = server;
        return server;
    }

    synchronized MockResponse handle(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> path = url.pathSegments();
        String route = request.getMethod() + " " + String.join("/", path);
        try {
            if (route.equals("POST api/in/co")) {
                return communication(url, JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject());
            }
            if (route.startsWith("POST rest/v1/customerstatus/tag/byVisitor/") && path.size() == 6) {
                if (tenant(url.queryParameter("tId")) == null) return status(404);
                visitorOf(url.queryParameter("tId"), path.get(5)).user = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
                return status(204);
            }
            if (route.startsWith("GET api/in/wc/c/") && path.size() == 5) {
                JsonObject tenant = tenant(path.get(4));
                if (tenant == null) return status(404);
                JsonObject configuration = new JsonObject();
                configuration.add("params", tenant.get("webChat"));
                return json(200, configuration.toString());
            }
            return status(404);
        } catch (RuntimeException e) {
            return json(400, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    /** The visitor's messages: SCB, S and WC act on its session; the answer holds those addressed to it. */
    private MockResponse communication(HttpUrl url, JsonObject body) {
        String tenantId = url.queryParameter("tId");
        String sessionId = url.queryParameter("sId");
        if (tenant(tenantId) == null) return status(404);
        if (url.queryParameter("vId") == null || sessionId == null) return status(400);
        Visitor visitor = visitorOf(tenantId, url.queryParameter("vId"));
        Session session = visitor.sessions.computeIfAbsent(sessionId, Session::new);
        JsonArray messages = body.has("m") ? body.getAsJsonArray("m") : new JsonArray();
        // a chat line needs an open chat: the status that opens it may come in the same post, before it
        for (JsonElement e : messages) {
            JsonObject m = e.getAsJsonObject();
            if ("S".equals(str(m, "c"))) openChat(session, str(m, "p"), url.queryParameter("cId"));
        }
        List<String> lines = new ArrayList<>();
        for (JsonElement e : messages) {
            JsonObject m = e.getAsJsonObject();
            if ("WC".equals(str(m, "c"))) lines.add(str(m, "p"));
        }
        if (!lines.isEmpty() && !session.chatOpen) return status(409);
        session.transcript.addAll(lines);
        // no adviser takes part in the stand-in's chats, so nothing is addressed to the visitor
        return json(200, new JsonArray().toString());
    }

    /** A CONFERENCE status of the session opens its chat for the customer it names. */
    private static void openChat(Session session, String payload, String customerId) {
        if (payload == null || payload.isEmpty()) return;
        JsonObject status = JsonParser.parseString(payload).getAsJsonObject();
        if (!"CONFERENCE".equals(str(status, "t"))) return;
        if (str(status, "sId") != null && !session.id.equals(str(status, "sId"))) return;
        session.chatOpen = true;
        session.customerId = str(status, "cId") != null ? str(status, "cId") : customerId;
        session.page = str(status, "u");
    }

    private JsonObject tenant(String tenantId) {
        if (tenantId == null) return null;
        for (JsonElement e : data.getAsJsonArray("tenants")) {
            if (tenantId.equals(str(e.getAsJsonObject(), "tenantId"))) return e.getAsJsonObject();
        }
        return null;
    }

    private Visitor visitorOf(String tenantId, String visitorId) {
        return visitors.computeIfAbsent(tenantId, t -> new LinkedHashMap<>()).computeIfAbsent(visitorId, Visitor::new);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static MockResponse status(int code) {
        return new MockResponse().setResponseCode(code);
    }

    private static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body);
    }

    private static InputStream openFile(String name) throws IOException {
        InputStream res = ChatServer.class.getResourceAsStream(name);
        return res != null ? res : Files.newInputStream(Paths.get("stubs/chat", name));
    }

    public static void main(String[] args) throws IOException {
        ChatServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("chat stand-in on https://" + server.getHost() + "/");
    }
}
