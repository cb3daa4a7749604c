// Stand-in for the bank's backend servers, which can't be had here: a small in-memory server on
// localhost (JDK HttpServer + Gson) answering the calls the app's own network code makes. It keeps
// its data in memory, starting from stubs/backend/data.json, and does the work itself: the
// "international-services/" POST of services/backend (Bank), the Helios REST services
// (categorization, eam, authmobileapp) of at/garlenia/eos2 and services/backend/helios (Helios).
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
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BankServer {

    static final Gson GSON = new Gson();

    final Bank bank;
    final Helios helios;
    final HttpServer http;
    HttpsServer https;

    BankServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.bank = new Bank(data);
        this.helios = new Helios(bank);
    }

    /** The port the server listens on. */
    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL of the "international-services" endpoint (the BACKEND_URLS value). */
    public String getBackendUrl() {
        return "http://127.0.0.1:" + getPort() + "/international-services";
    }

    /** The port of the Helios services (HTTPS). */
    public int getHeliosPort() {
        return https.getAddress().getPort();
    }

    /** The HELIOS_BACKEND_URLS value: the host under which https://<service>.<host>/api/ reaches this server. */
    public String getHeliosHost() {
        return "helios.test:" + getHeliosPort();
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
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
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BankServer server = new BankServer(http, data);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        server.https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), heliosPort), 0);
        server.https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.https.createContext("/", server::handle);
        server.https.setExecutor(Executors.newFixedThreadPool(4));
        server.https.start();
        return server;
    }

    private static SSLContext sslContext() throws IOException {
        char[] password = "standin".toCharArray();
        try (InputStream in = openFile("helios.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            // Under Robolectric, Conscrypt stands first among the JVM's security providers, and the
            // JDK's own TLS then fails to start (its EC groups); Conscrypt serves TLS where it is there.
            SSLContext ssl = conscrypt() != null ? SSLContext.getInstance("TLS", conscrypt()) : SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            return ssl;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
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

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String out;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement in = body.isBlank() ? null : JsonParser.parseString(body);
            String path = ex.getRequestURI().getPath();
            if (path.endsWith("/international-services/") || path.endsWith("/international-services")) {
                out = GSON.toJson(bank.handle(in == null ? new JsonObject() : in.getAsJsonObject(),
                        ex.getRequestHeaders().getFirst("X-3BEG-SessionId")));
            } else {
                Helios.Reply r = helios.handle(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                        ex.getRequestHeaders().getFirst("Authorization"), in);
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
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BankServer server = start(port, args.length > 2 ? Integer.parseInt(args[2]) : 0, args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println(server.getPort() + " " + server.getHeliosPort());
        System.out.flush();
    }
}
