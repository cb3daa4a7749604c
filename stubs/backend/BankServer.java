// Stand-in for the bank's backend servers, which can't be had here: a small in-memory server on
// localhost (OkHttp's MockWebServer as the HTTP front, Gson) answering the calls the app's own network
// code makes. It keeps its data in memory, starting from stubs/backend/data.json, and does the work
// itself: the "international-services/" POST of services/backend (Bank), its WebSocket
// ".../websocket" (Sockets), the Helios REST services (categorization, eam, authmobileapp) of
// at/garlenia/eos2 and services/backend/helios (Helios), and the pages that the app opens in its web views
// (GET /news/ID, an article; GET /imprint/COUNTRY, the imprint; GET /aem/LINK?code=..., an e-shop product, and
// GET /aem/limits/limit-app.html?limit=...&code=..., the transaction-limit page, for a Helios link code: Bank.page).
// Helios is answered over HTTPS on a port of its own, with the self-signed certificate for
// *.helios.test in helios.p12 (password "standin"; helios-trust.p12 holds the certificate alone, for
// the client's trust store, and hosts lists the service names for 127.0.0.1).
// Start: java -cp <classes>:<gson.jar> backend.BankServer [port] [data.json] [helios port]  (prints the ports),
// or BankServer.start(0) from a test. It is no part of the app.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BankServer {

    static final Gson GSON = new Gson();
    /** MockWebServer logs every request it takes; only its warnings are kept. */
    private static final java.util.logging.Logger FRONT_LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    final Bank bank;
    final Helios helios;
    final Sockets sockets;
    final MockWebServer http;
    MockWebServer https;

    BankServer(MockWebServer http, JsonObject data) {
        this.http = http;
        this.bank = new Bank(data);
        this.helios = new Helios(bank);
        this.sockets = new Sockets(bank);
    }

    /** The port the server listens on. */
    public int getPort() {
        return http.getPort();
    }

    /** The base URL of the "international-services" endpoint (the BACKEND_URLS value). */
    public String getBackendUrl() {
        return "http://127.0.0.1:" + getPort() + "/international-services";
    }

    /** The port of the Helios services (HTTPS). */
    public int getHeliosPort() {
        return https.getPort();
    }

    /** The HELIOS_BACKEND_URLS value: the host under which https://<service>.<host>/api/ reaches this server. */
    public String getHeliosHost() {
        return "helios.test:" + getHeliosPort();
    }

    public void stop() {
        sockets.stop();
        try {
            http.shutdown();
            https.shutdown();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Starts the stand-in on the given port (0: a free one) with the data of stubs/backend/data.json. */
    public static BankServer start(int port) throws IOException {
        return start(port, 0, null);
    }

    /** Starts the stand-in with the bank on the given port and Helios on heliosPort (0: free ones). */
    public static BankServer start(int port, int heliosPort, Path dataFile) throws IOException {
        JsonObject data;
        try (Reader in = openData(dataFile)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        FRONT_LOG.setLevel(java.util.logging.Level.WARNING);
        MockWebServer http = new MockWebServer();
        BankServer server = new BankServer(http, data);
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return server.handle(request);
            }
        };
        http.setDispatcher(dispatcher);
        http.start(InetAddress.getLoopbackAddress(), freeIfZero(port));
        server.bank.pageBase = "http://127.0.0.1:" + http.getPort() + "/";
        server.https = new MockWebServer();
        server.https.useHttps(sslContext().getSocketFactory(), false);
        server.https.setDispatcher(dispatcher);
        server.https.start(InetAddress.getLoopbackAddress(), freeIfZero(heliosPort));
        return server;
    }

    /** The port, or a free one, named: MockWebServer lets a named port be bound again at once. */
    private static int freeIfZero(int port) throws IOException {
        if (port != 0) return port;
        try (java.net.ServerSocket probe = new java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return probe.getLocalPort();
        }
    }

    /** TLS with the *.helios.test certificate (also the chat stand-in's). */
    public static SSLContext sslContext() throws IOException {
        char[] password = "standin".toCharArray();
        try (InputStream in = openFile("helios.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            return sslContext(keys, password);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** TLS with the key of the store, for the stand-ins that serve HTTPS. */
    public static SSLContext sslContext(KeyStore keys, char[] password) throws GeneralSecurityException {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        // Under Robolectric, Conscrypt stands first among the JVM's security providers, and the
        // JDK's own TLS then fails to start (its EC groups); Conscrypt serves TLS where it is there.
        SSLContext ssl = conscrypt() != null ? SSLContext.getInstance("TLS", conscrypt()) : SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    private static Provider conscryptProvider;

    private static synchronized Provider conscrypt() {
        if (conscryptProvider == null) {
            try {
                conscryptProvider = (Provider) Class.forName("org.conscrypt.OpenSSLProvider").getConstructor().newInstance();
            } catch (ReflectiveOperationException | LinkageError e) {
                return null;
            }
        }
        return conscryptProvider;
    }

    private static InputStream openFile(String name) throws IOException {
        InputStream res = BankServer.class.getResourceAsStream(name);
        return res != null ? res : Files.newInputStream(Paths.get("stubs/backend", name));
    }

    private static Reader openData(Path dataFile) throws IOException {
        if (dataFile == null && System.getProperty("backend.data") != null) {
            dataFile = Paths.get(System.getProperty("backend.data"));
        }
        if (dataFile == null) {
            InputStream res = BankServer.class.getResourceAsStream("data.json");
            if (res != null) {
                return new java.io.InputStreamReader(res, StandardCharsets.UTF_8);
            }
            dataFile = Paths.get("stubs/backend/data.json");
        }
        return Files.newBufferedReader(dataFile, StandardCharsets.UTF_8);
    }

    private MockResponse handle(RecordedRequest ex) {
        int status = 200;
        String out;
        try {
            String path = ex.getRequestUrl().encodedPath();
            if (path.endsWith("/websocket") && "websocket".equalsIgnoreCase(ex.getHeader("Upgrade"))) {
                return sockets.upgrade();
            }
            if (ex.getMethod().equals("GET") && (path.startsWith("/news/") || path.startsWith("/imprint/") || path.startsWith("/aem/"))) {
                String code = ex.getRequestUrl().queryParameter("code");
                String page = bank.page(path.substring(1), helios.linkCodeUser(code), ex.getRequestUrl().queryParameter("limit"), code);
                return page == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setHeader("Content-Type", "text/html; charset=UTF-8").setBody(page);
            }
            String body = ex.getBody().readUtf8();
            JsonElement in = body.isBlank() ? null : JsonParser.parseString(body);
            if (path.endsWith("/international-services/") || path.endsWith("/international-services")) {
                JsonObject request = in == null ? new JsonObject() : in.getAsJsonObject();
                JsonObject answer = bank.handle(request, ex.getHeader("X-3BEG-SessionId"));
                sockets.posted(request, answer, ex.getHeader("X-3BEG-SessionId"));
                out = GSON.toJson(answer);
            } else {
                Helios.Reply r = helios.handle(ex.getMethod(), path, ex.getRequestUrl().encodedQuery(),
                        ex.getHeader("Authorization"), in);
                status = r.status;
                out = r.body == null ? "" : GSON.toJson(r.body);
            }
        } catch (RuntimeException e) {
            status = 400;
            JsonObject err = new JsonObject();
            err.addProperty("helios", false);
            err.addProperty("code", "BAD_REQUEST");
            err.addProperty("text", String.valueOf(e.getMessage()));
            out = GSON.toJson(err);
        }
        MockResponse response = new MockResponse().setResponseCode(status).setBody(out);
        return out.isEmpty() ? response : response.setHeader("Content-Type", "application/json; charset=UTF-8");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BankServer server = start(port, args.length > 2 ? Integer.parseInt(args[2]) : 0, args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println(server.getPort() + " " + server.getHeliosPort());
        System.out.flush();
    }
}
