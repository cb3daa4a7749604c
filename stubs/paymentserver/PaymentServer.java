// Stand-in for the payment provider's token server, which the in-app payment SDK (at.privatra.sdk.token:
// TokenHttpsClient and its tasks) talks to and which can't be had here. A billing-like service on this
// machine (OkHttp's MockWebServer as its HTTPS front, Gson): it lets the SDK's code run, registers the device
// (a client certificate issued for the SDK's certificate request, a JWT, a wallet under the secret the SDK
// sends, which a PIN change replaces), hands out the wallet, its card menu, the SDK's tutorial and card request
// tokens, and makes no payment: every payment call is answered unpaid. Its data (the verified SDK hosts, the
// wallet's menu and screen settings, the tutorial) starts from data.json here.
// It serves TLS with the certificate for *.paysdk.test in paysdk.p12 (password "standin"), whose key also
// signs the client certificates; stubs/backend/helios-trust.p12 holds the certificate for the client's trust
// store and stubs/backend/hosts lists the names for 127.0.0.1. The SDK's hosts (res/values/
// strings_paysdk_rest.xml) name port 8445 of these names, where it listens.
// Start: java -cp <classes> paymentserver.PaymentServer, or PaymentServer.start() from a test. It is no part
// of the app.
package paymentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequest;

public final class PaymentServer {
    /** The port the SDK's host settings name. */
    public static final int PORT = 8445;

    private final MockWebServer https = new MockWebServer();
    private final JsonObject data;
    private final PrivateKey caKey;
    private final X509Certificate caCertificate;
    private final byte[] jwtKey = new byte[32];

    /** A registered device: its certificate, its JWT and, once created, its wallet. */
    static final class Client {
        final String certUuid;
        final String sdkHost;
        String certificate;
        String jwt;
        Wallet wallet;

        Client(String certUuid, String sdkHost) {
            this.certUuid = certUuid;
            this.sdkHost = sdkHost;
        }
    }

    /** A wallet: its reference (the SDK's privatra id), its user id and the secret it was made with. */
    static final class Wallet {
        final String reference;
        final String id;
        String secret;
        int cardRequests;
        final JsonArray cards = new JsonArray();  // the payment cards onboarded to it: none until the bank onboards one

        Wallet(String reference, String id, String secret) {
            this.reference = reference;
            this.id = id;
            this.secret = secret;
        }
    }

    private final Map<String, Client> clientsByCert = new LinkedHashMap<>();
    private final Map<String, Client> clientsByJwt = new LinkedHashMap<>();
    private int wallets;

    private PaymentServer(JsonObject data, PrivateKey caKey, X509Certificate caCertificate) {
        this.data = data;
        this.caKey = caKey;
        this.caCertificate = caCertificate;
        new SecureRandom().nextBytes(jwtKey);
    }

    /** Starts the stand-in on its port (8445) of the loopback address. */
    public static PaymentServer start() throws IOException {
        char[] password = "standin".toCharArray();
        try (InputStream keys = openFile("paysdk.p12"); InputStream json = openFile("data.json")) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(keys, password);
            PaymentServer server = new PaymentServer(JsonParser.parseReader(new InputStreamReader(json, StandardCharsets.UTF_8)).getAsJsonObject(),
                    (PrivateKey) store.getKey("paysdk", password), (X509Certificate) store.getCertificate("paysdk"));
            server.https.useHttps(backend.BankServer.sslContext(store, password).getSocketFactory(), false);
            server.https.setDispatcher(new Dispatcher() {
                @Override public MockResponse dispatch(RecordedRequest request) {
                    synchronized (server) {
                        return server.handle(request);
                    }
                }
            });
            server.https.start(InetAddress.getLoopbackAddress(), PORT);
            return server;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public void stop() throws IOException {
        https.shutdown();
    }

    public int getPort() {
        return https.getPort();
    }

    private static InputStream openFile(String name) throws IOException {
        InputStream res = PaymentServer.class.getResourceAsStream(name);
        return res != null ? res : Files.newInputStream(Paths.get("stubs/paymentserver", name));
    }

    // ---------------------------------------------------------------- requests

    MockResponse handle(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        String method = request.getMethod();
        if (!path.startsWith("/v1/")) return error(404, "not_found");
        path = path.substring(4);
        try {
            JsonObject body = request.getBodySize() > 0
                    ? JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject() : new JsonObject();
            if (method.equals("POST") && path.equals("clients")) return register(request.getHeader("X-Sdk-Host"), body);
            if (method.equals("GET") && path.startsWith("public/onboarded_cards_count/")) {
                return onboardedCards(request.getHeader("X-Sdk-Host"), path.substring("public/onboarded_cards_count/".length()));
            }
            Client client = authenticate(request.getHeader("Authorization"));
            if (client == null) return error(401, "unauthorized");
            if (method.equals("GET") && path.startsWith("certificates/")) return certificate(client, path.substring(13));
            if (method.equals("POST") && path.equals("key_rotation")) return rotateKey(client, body);
            if (method.equals("GET") && path.equals("mode_select")) return json(200, obj("signature", false));
            if (method.equals("POST") && path.equals("wallet")) return createWallet(client, body);
            if (method.equals("GET") && path.equals("tutorial")) return json(200, data.getAsJsonObject("tutorial"));
            if (client.wallet == null) return error(404, "wallet_not_found");
            if (method.equals("GET") && path.equals("wallet")) return json(200, wallet(client));
            if (method.equals("PUT") && path.equals("wallet")) return changeSecret(client, body);
            if (method.equals("DELETE") && path.equals("wallet")) {
                client.wallet = null;
                return json(200, new JsonObject());
            }
            if (method.equals("GET") && (path.equals("wallet/menus") || path.equals("wallet/menu"))) return json(200, menu(client));
            if (method.equals("POST") && path.equals("card-requests")) {
                client.wallet.cardRequests++;
                return json(201, obj("card_request_token", client.wallet.reference + "-CR" + client.wallet.cardRequests));
            }
            // Payments, orders, merchant tokens and QR codes: nothing is ever paid here.
            if (path.startsWith("orders") || path.startsWith("merchant_tokens") || path.equals("qr_code")
                    || path.startsWith("merchant_transactions")) {
                return error(402, "unpaid");
            }
            return error(404, "not_found");
        } catch (RuntimeException | GeneralSecurityException | IOException e) {
            return error(400, "bad_request");
        }
    }

    /** POST clients: a verified SDK host registers a device with its certificate request. */
    private MockResponse register(String sdkHost, JsonObject body) throws IOException, GeneralSecurityException {
        if (!verified(sdkHost)) return error(403, "sdk_host_not_verified");
        Client client = new Client(UUID.randomUUID().toString(), sdkHost);
        client.certificate = issue(body.get("csr").getAsString());
        if (client.certificate == null) return error(422, "invalid_csr");
        client.jwt = jwt(client.certUuid);
        clientsByCert.put(client.certUuid, client);
        clientsByJwt.put(client.jwt, client);
        return json(201, obj("jwt", client.jwt, "cert_uuid", client.certUuid)).setHeader("X-JWT", client.jwt);
    }

    private boolean verified(String sdkHost) {
        Set<String> hosts = new HashSet<>();
        for (JsonElement host : data.getAsJsonArray("sdkHosts")) hosts.add(host.getAsString());
        return sdkHost != null && hosts.contains(sdkHost);
    }

    /** GET public/onboarded_cards_count/ID, from a verified SDK host: how many cards the wallet of that reference holds. */
    private MockResponse onboardedCards(String sdkHost, String reference) {
        if (!verified(sdkHost)) return error(403, "sdk_host_not_verified");
        for (Client client : clientsByCert.values()) {
            if (client.wallet != null && client.wallet.reference.equals(reference)) return json(200, obj("count", client.wallet.cards.size()));
        }
        return error(404, "wallet_not_found");
    }

    private MockResponse certificate(Client client, String uuid) {
        Client owner = clientsByCert.get(uuid);
        if (owner != client) return error(404, "certificate_not_found");
        return json(200, obj("cert_uuid", uuid, "cert", client.certificate));
    }

    /** POST key_rotation: a new certificate for a new key; the client is then known under it. */
    private MockResponse rotateKey(Client client, JsonObject body) throws IOException, GeneralSecurityException {
        String certificate = issue(body.get("csr").getAsString());
        if (certificate == null) return error(422, "invalid_csr");
        Client rotated = new Client(UUID.randomUUID().toString(), client.sdkHost);
        rotated.certificate = certificate;
        rotated.jwt = client.jwt;
        rotated.wallet = client.wallet;
        clientsByCert.remove(client.certUuid);
        clientsByCert.put(rotated.certUuid, rotated);
        clientsByJwt.put(rotated.jwt, rotated);
        return json(201, obj("cert_uuid", rotated.certUuid));
    }

    /** POST wallet: one wallet per device, made with the secret the SDK derived from its PIN. */
    private MockResponse createWallet(Client client, JsonObject body) {
        if (client.wallet != null) return error(409, "wallet_exists");
        String secret = body.has("secret") ? body.get("secret").getAsString() : "";
        if (Base64.getDecoder().decode(secret).length != 32) return error(422, "invalid_secret");
        wallets++;
        client.wallet = new Wallet(String.format("PT%08d", wallets), "U" + wallets, secret);
        return json(201, obj("reference", client.wallet.reference, "id", client.wallet.id));
    }

    /** PUT wallet: the secret of a new PIN, for the wallet's present one; any other previous secret is refused. */
    private MockResponse changeSecret(Client client, JsonObject body) {
        if (!body.has("prev_secret") || !client.wallet.secret.equals(body.get("prev_secret").getAsString())) return error(403, "invalid_secret");
        String secret = body.has("new_secret") ? body.get("new_secret").getAsString() : "";
        if (Base64.getDecoder().decode(secret).length != 32) return error(422, "invalid_secret");
        client.wallet.secret = secret;
        return json(200, new JsonObject());
    }

    /** GET wallet: the wallet holds no payment cards until the bank onboards one; the SDK's screens as data.json sets them. */
    private JsonObject wallet(Client client) {
        JsonObject wallet = obj("cards", client.wallet.cards.deepCopy(), "show_default_card", true, "show_card_settings_icon", true,
                "ui_sdk_config", data.getAsJsonObject("uiSdkConfig"));
        wallet.addProperty("webview_url", "https://token-api.paysdk.test:" + getPort() + "/portal/" + client.wallet.reference);
        return wallet;
    }

    /** GET wallet/menus: the wallet's own section from data.json, under the wallet's reference. */
    private JsonObject menu(Client client) {
        JsonObject section = data.getAsJsonObject("walletMenu").deepCopy();
        section.addProperty("privatra_id", client.wallet.reference);
        section.addProperty("contract_id", client.wallet.id);
        return obj("wallet", section);
    }

    private Client authenticate(String authorization) {
        if (authorization == null) return null;
        if (authorization.startsWith("Bearer ")) {
            String token = authorization.substring(7);
            return verify(token) ? clientsByJwt.get(token) : null;
        }
        // A signed request names its certificate as the key id.
        if (authorization.startsWith("Signature keyId=")) {
            String keyId = authorization.substring(16, authorization.indexOf(','));
            return clientsByCert.get(keyId);
        }
        return null;
    }

    // ---------------------------------------------------------------- certificates and tokens

    /** Issues a certificate for a PEM certificate request whose signature holds; null otherwise. */
    private String issue(String csrPem) throws IOException, GeneralSecurityException {
        Object parsed;
        try (PEMParser parser = new PEMParser(new StringReader(csrPem))) {
            parsed = parser.readObject();
        }
        if (!(parsed instanceof PKCS10CertificationRequest)) return null;
        JcaPKCS10CertificationRequest csr = new JcaPKCS10CertificationRequest((PKCS10CertificationRequest) parsed);
        try {
            if (!csr.isSignatureValid(new JcaContentVerifierProviderBuilder().build(csr.getPublicKey()))) return null;
            long now = System.currentTimeMillis();
            X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(
                    X500Name.getInstance(caCertificate.getSubjectX500Principal().getEncoded()),
                    new BigInteger(64, new SecureRandom()), new Date(now - 60_000L), new Date(now + 365L * 86_400_000L),
                    csr.getSubject(), csr.getPublicKey());
            X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(
                    builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(caKey)));
            StringWriter pem = new StringWriter();
            try (JcaPEMWriter writer = new JcaPEMWriter(pem)) {
                writer.writeObject(certificate);
            }
            return pem.toString();
        } catch (org.bouncycastle.operator.OperatorCreationException | org.bouncycastle.pkcs.PKCSException e) {
            return null;
        }
    }

    /** A JWT (HS256 under the server's key) naming the device's certificate; it carries no socket topic. */
    private String jwt(String certUuid) throws GeneralSecurityException {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String claims = b64.encodeToString(new Gson().toJson(obj("sub", certUuid, "iat", System.currentTimeMillis() / 1000))
                .getBytes(StandardCharsets.UTF_8));
        return head + "." + claims + "." + b64.encodeToString(sign(head + "." + claims));
    }

    private boolean verify(String token) {
        int dot = token.lastIndexOf('.');
        if (dot < 0) return false;
        try {
            return java.security.MessageDigest.isEqual(sign(token.substring(0, dot)),
                    Base64.getUrlDecoder().decode(token.substring(dot + 1)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private byte[] sign(String signed) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
        return mac.doFinal(signed.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- JSON

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof JsonElement) o.add((String) pairs[i], (JsonElement) v);
            else if (v instanceof Boolean) o.addProperty((String) pairs[i], (Boolean) v);
            else if (v instanceof Number) o.addProperty((String) pairs[i], (Number) v);
            else o.addProperty((String) pairs[i], v == null ? null : v.toString());
        }
        return o;
    }

    private static MockResponse json(int code, JsonObject body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private static MockResponse error(int code, String errorCode) {
        JsonArray errors = new JsonArray();
        errors.add(obj("code", errorCode));
        return json(code, obj("errors", errors));
    }

    public static void main(String[] args) throws IOException {
        PaymentServer server = start();
        System.out.println(server.getPort());
    }
}
