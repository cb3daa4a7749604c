// Stand-in for the bank's backend servers, which can't be had here: a small in-memory server on
// localhost (JDK HttpServer + Gson) answering the calls the app's own network code makes. It keeps
// its data in memory, starting from stubs/backend/data.json, and does the work itself: the
// "international-services/" POST of services/backend (Bank), the Helios REST services
// (categorization, eam, authmobileapp) of at/garlenia/eos2 and services/backend/helios (Helios).
// Start: java -cp <classes>:<gson.jar> backend.BankServer [port] [data.json]  (prints the port),
// or BankServer.start(0) from a test. It is no part of the app.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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
import java.util.concurrent.Executors;

public class BankServer {

    static final Gson GSON = new Gson();

    final Bank bank;
    final Helios helios;
    final HttpServer http;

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

    public void stop() {
        http.stop(0);
    }

    /** Starts the stand-in on the given port (0: a free one) with the data of stubs/backend/data.json. */
    public static BankServer start(int port) throws IOException {
        return start(port, null);
    }

    public static BankServer start(int port, Path dataFile) throws IOException {
        JsonObject data;
        try (Reader in = openData(dataFile)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BankServer server = new BankServer(http, data);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return server;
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
        BankServer server = start(port, args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println(server.getPort());
        System.out.flush();
    }
}
