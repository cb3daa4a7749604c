/*
 * Builds and sends the token backend's HTTPS requests on top of one BCRestTemplate. Each call
 * chooses signed or bearer mode through isHeaderSignatureEnabled, points the template's shared
 * root URL at the matching host with setRootUrl, builds headers with buildHeaders and sends
 * synchronously. checkResponse then throws for any status other than 200 or 201. Signed mode signs
 * the request target, a timestamp, the host and a body digest with the private key named by
 * clientCertificateSpec, using a certificate UUID cached in settings as key id. The user agent is
 * cached in this object, and the device id is kept in secure preferences.
 */
package at.privatra.sdk.token;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Base64;

import androidx.appcompat.app.AppCompatDelegate;

import at.privatra.sdk.bluecodesdk.R;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestCertificateSpec;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;
import at.privatra.sdk.network.BCRestTemplate;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TokenHttpsClient {
    private static final String TAG = "BCTokenHttpsClient";

    public final BCRestTemplate restTemplate;

    public final Context context;
    public final BCTokenManager.Environment environment;
    public final String stagingEndpoint;
    public final BCDomain domain;
    public final TokenSdkManager settings;

    /**
     * Names the AndroidKeyStore alias whose private key signs requests in buildHeaders, and is
     * passed to most requests. CertificateMigrationTask reassigns it after a migration.
     */
    public BCRestRequestCertificateSpec clientCertificateSpec;

    /**
     * Cached User-Agent value. buildHeaders rebuilds it whenever it is null or 10 characters or
     * shorter.
     */
    public String userAgent;
    public BCLanguage language = BCLanguage.DE;
    /**
     * Put as it is into the X-Sdk-Host header, even when it was never set.
     */
    public String sdkHost;

    public TokenHttpsClient(
      Context context, BCTokenManager.Environment environment, String stagingEndpoint, BCDomain domain,
      TokenSdkManager settings) {
        // The SDK environment is mapped to the template environment by constant name. valueOf
        // throws IllegalArgumentException if a name has no match.
        this.restTemplate = BCRestTemplate.Builder.INSTANCE.create(
          BCRestTemplate.Environment.valueOf(environment.name()));
        this.context = context;
        this.environment = environment;
        this.stagingEndpoint = stagingEndpoint;
        this.domain = domain;
        this.settings = settings;

        // Starts on the CA base URL. Most calls replace it with getHost before sending.
        setRootUrl(getBaseUrl());
    }

    /**
     * A null response becomes status -1. For other non-success codes, the "code" of the first
     * entry in the body's "errors" array becomes the message. For example, a 400 with
     * {"errors":[{"code":"invalid_token"}]} throws with "invalid_token". When the body has no such
     * entry or is not JSON, the HTTP response message is used instead.
     */
    public static void checkResponse(BCRestResponse response) throws BCRestHttpRequestException {
        if (response == null) {
            throw new BCRestHttpRequestException(-1, "Received REST response was null.");
        }
        int responseCode = response.getResponseCode();
        switch (responseCode) {
            case HttpURLConnection.HTTP_OK:
            case HttpURLConnection.HTTP_CREATED:
                break;

            default:
                String errorDescription = null;
                try {
                    JSONObject json = new JSONObject(response.getResponseBody());
                    if (!json.isNull("errors")) {
                        JSONArray errors = json.getJSONArray("errors");
                        if (errors.length() > 0) {
                            JSONObject errorMessage = errors.getJSONObject(0);
                            if (!errorMessage.isNull("code")) {
                                errorDescription = errorMessage.getString("code");
                            }
                        }
                    }
                } catch (JSONException e) { }
                if (errorDescription == null) {
                    errorDescription = response.getResponseMessage();
                }
                throw new BCRestHttpRequestException(responseCode, errorDescription);
        }
    }

    /**
     * token is the JWT, entityId is sent as "code", token1 as "token", and tipAmount as a string,
     * so 150 becomes "150". From the response, "barcode" goes into headerValue and "code" into
     * bodyValue.
     */
    public final RestResponseWrapper approveOrder(String token, int tipAmount, String entityId, String token1, String state)
      throws BCRestHttpRequestException, JSONException {

        boolean withSignature = isHeaderSignatureEnabled();
        String method = "POST";
        String endpoint = "orders/approve";

        setRootUrl(getHost(withSignature));

        LinkedHashMap<String, Object> content = new LinkedHashMap<>();
        content.put("code", entityId);
        content.put("token", token1);
        content.put("tip_amount", tipAmount+"");
        content.put("state", state);

        LinkedHashMap<String, String> headers = buildHeaders(withSignature, token, method, endpoint, content);

        // The same endpoint string goes into the signed request target, so the path that is signed
        // equals the path requested.
        BCRestRequest request = new BCRestRequest("orders/approve", BCRestRequestMethod.POST, headers, content,
          clientCertificateSpec);

        BCRestResponse response = restTemplate.requestSecureSync(request);

        checkResponse(response);

        RestResponseWrapper responseWrapper = new RestResponseWrapper(response);
        if (response.getResponseBody() != null) {
            JSONObject json = new JSONObject(response.getResponseBody());
            if (!json.isNull("barcode")) {
                responseWrapper.headerValue = json.getString("barcode");
            }

            if (!json.isNull("code")) {
                responseWrapper.bodyValue = json.getString("code");
            }
        }

        return responseWrapper;
    }

    /**
     * Starts from the environment's CA host. In staging with a non-empty stagingEndpoint, the
     * staging base endpoint is swapped for it and the result is returned at once. Otherwise the
     * BCN domain swaps the default base endpoint for the domain's own, and any other domain, or
     * null, leaves the host as it is.
     */
    public final String getBaseUrl() {
        BCTokenManager.Environment e = this.environment;
        Context c = this.context;
        String base = e.getHostCA(c);
        // The staging override returns early, so with both a staging endpoint and domain BCN the
        // BCN substitution never applies.
        if (e == BCTokenManager.Environment.STAGING && stagingEndpoint != null
          && stagingEndpoint.length() > 0) {
            return base.replace(
              c.getString(R.string.privatra_sdk_token_base_endpoint_staging), stagingEndpoint);
        }

        BCDomain domain = this.domain;
        if (domain == null) return base;

        if (domain == BCDomain.BCN) {
            base = base.replace(e.getBaseEndpoint(c), BCDomainKt.getBaseEndpoint(domain, c, e));
        }

        return base;
    }

    /**
     * Follows the same override rules as getBaseUrl but starts from the API host. In signed mode
     * String.replace removes every "-api" occurrence before the other substitutions.
     */
    public final String getHost(boolean withSignature) {
        BCTokenManager.Environment e = this.environment;
        Context c = this.context;
        String base = e.getHost(c);
        if (withSignature) {
            base = base.replace("-api", "");
        }
        if (e == BCTokenManager.Environment.STAGING && stagingEndpoint != null
          && stagingEndpoint.length() > 0) {
            return base.replace(
              c.getString(R.string.privatra_sdk_token_base_endpoint_staging), stagingEndpoint);
        }

        BCDomain domain = this.domain;
        if (domain == null) return base;

        if (domain == BCDomain.BCN) {
            base = base.replace(e.getBaseEndpoint(c), BCDomainKt.getBaseEndpoint(domain, c, e));
        }

        return base;
    }

    /**
     * Returns headers in insertion order. Signed mode puts a signature into Authorization and adds
     * Digest when it has one, while bearer mode sends the JWT. The language, SDK host, device,
     * user agent, timestamp and theme headers follow in both modes.
     */
    public final LinkedHashMap<String, String> buildHeaders(boolean withSignature, String jwt, String method, String endpoint, LinkedHashMap<String, Object> content) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        headers.put("Accept", "application/json");

        if (withSignature) {
            // Digest
            String digest = "";
            try {
                MessageDigest m = MessageDigest.getInstance("SHA-256");
                m.reset();

                byte[] shaDigest;
                // Null content hashes the empty string, so requests without a body still carry a
                // digest.
                if (content != null) {
                    JSONObject jsonObj = new JSONObject(content);
                    // sha-256 digest
                    shaDigest = m.digest(jsonObj.toString().getBytes(StandardCharsets.UTF_8));
                } else {
                    shaDigest = m.digest("".getBytes(StandardCharsets.UTF_8));
                }
                digest = "sha-256=" + Base64.encodeToString(shaDigest, Base64.NO_WRAP);
            } catch (Exception e) {
                BCLog.e(TAG, "Error while applying hash transformation.");
            }

            // Whole seconds since the epoch, so 12345678 ms gives 12345. The same value appears in
            // the base string and in the created parameter, so both stay equal.
            long created = System.currentTimeMillis() / 1000;

            StringBuilder header = new StringBuilder("Signature keyId=");

            // The key id is the UUID of the client certificate, cached after the first read
            String keyId = "";
            // Any failure while reading the stored UUID is swallowed and leaves the key id empty.
            try {
                TokenSdkManager settings = this.settings;
                if (settings.certUuid == null) {
                    byte[] encryptionKey = settings.secret;
                    settings.certUuid = settings.storage.storage.getStringWithKey(encryptionKey, "KEY_CERT_UUID");
                }
                keyId = settings.certUuid;
            } catch (Exception e) {
            }
            header.append(keyId);

            String signature = "";

            header.append(", signature=\"");

            // Base String
            String baseString = "(request-target): " + method.toLowerCase() + " /v1/" + endpoint + "\n" +
              "(created): " + created + "\n" +
              "host: " + getHost(withSignature);

            if (!digest.isEmpty()) {
                baseString += "\ndigest: " + digest;
            }

            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                // If the spec, the alias or the key is missing, the exception is logged and
                // signature stays empty. The header is still built around the empty signature.
                PrivateKey privateKey = (PrivateKey) keyStore.getKey(this.clientCertificateSpec.getClientCertificatePrivateKeyAlias(), null);
                Signature s;
                // EC keys sign with ECDSA over SHA-512, and every other key type with RSA-PSS over
                // SHA-512.
                if (privateKey.getAlgorithm().equals("EC")) {
                    s = Signature.getInstance("SHA512withECDSA");
                } else {
                    // RSA signature
                    s = Signature.getInstance("SHA512withRSA/PSS");
                }

                s.initSign(privateKey);

                s.update(baseString.getBytes(StandardCharsets.UTF_8));

                signature = Base64.encodeToString(s.sign(), Base64.NO_WRAP);

            } catch (Exception e) {
                BCLog.e(TAG, "Failed to create signature.", e);
            }

            header.append(signature);
            header.append("\", algorithm=\"hs2019\", created=");
            header.append(created);
            // The headers list names the base string's lines in the same order, so the two must
            // change together.
            if (digest.isEmpty()) {
                header.append(", headers=\"(request-target) (created) host\"");
            } else {
                header.append(", headers=\"(request-target) (created) host digest\"");
            }

            headers.put("Authorization", header.toString());
            if (!digest.isEmpty()) {
                headers.put("Digest", digest);
            }
        } else {
            headers.put("Authorization", "Bearer " + jwt);
        }

        // Default locale with underscores turned into hyphens, so de_AT becomes de-AT.
        String languageCode = Locale.getDefault().toString().replace("_", "-");
        headers.put("Accept-Language", languageCode);
        headers.put("X-Sdk-Host", this.sdkHost);

        // The device id is generated once and then kept in the shared preferences
        SecurePreferences preferences = this.settings.storage.storage;
        // If storing fails, this call still sends the fresh id, but the next call generates
        // another one.
        String deviceId = preferences.getString("KEY_DEVICE_ID", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            try {
                preferences.putString("KEY_DEVICE_ID", deviceId);
            } catch (TokenSdkException e) {
                BCLog.e("BCTokenSharedPreferencesManager", "Failed to put DEVICE ID to shared preferences!");
            }
        }
        headers.put("X-Device-ID", deviceId);

        String userAgent = this.userAgent;
        Context context = this.context;
        // Built as "<app name> <version name>#<version code> | <SDK marker> | Android <API
        // level>#build<build id>, <device>", then cached in the userAgent field.
        if (userAgent == null || userAgent.length() <= 10) {
            StringBuilder b = new StringBuilder();
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            int stringId = applicationInfo.labelRes;
            String appName;
            // A labelRes of 0 means the label is not a resource, so the non-localized label is
            // used.
            if (stringId == 0) {
                appName = applicationInfo.nonLocalizedLabel.toString();
            } else {
                appName = context.getString(stringId);
            }

            PackageManager packageManager = context.getPackageManager();
            String appVersion = null;
            int appVersionCode = 0;
            try {
                // If the package lookup fails, the version part reads "null#0".
                appVersion = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
                appVersionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                BCLog.e(TAG, "Failed to get app version name and/or code.");
            }
            b.append(appName + " " + appVersion + "#" + appVersionCode);
            b.append(" | BCSDK 7.2.3#70203 | ");
            b.append("Android " + Build.VERSION.SDK_INT + "#build" + Build.ID);
            b.append(", ");
            String brand = Build.MANUFACTURER;
            String model = Build.MODEL;
            // When the model already starts with the manufacturer, for example manufacturer "abc"
            // and model "abc 1", only the model is sent, with its first letter capitalized, as
            // "Abc 1". Otherwise "manufacturer model" is sent. Pipes become spaces, so they cannot
            // clash with the " | " separators.
            if (model.startsWith(brand)) {
                model = Character.toUpperCase(model.charAt(0)) + model.substring(1).replaceAll("\\|", " ");
                b.append(model);
            } else {
                b.append((brand + " " + model).replaceAll("\\|", " "));
            }
            this.userAgent = b.toString();
        }
        headers.put("User-Agent", this.userAgent);
        // Milliseconds, unlike created in the signature, which is in seconds.
        headers.put("X-Timestamp", System.currentTimeMillis() + "");
        headers.put("X-Language", this.language.name());

        // Dark theme
        boolean dark;
        // Unknown modes hit the default branch and count as light. Follow-system, auto-battery and
        // unspecified all read the current configuration's night bits, and only UI_MODE_NIGHT_YES
        // gives dark.
        switch (AppCompatDelegate.getDefaultNightMode()) {
            default:
            case AppCompatDelegate.MODE_NIGHT_NO:
                dark = false;
                break;

            case AppCompatDelegate.MODE_NIGHT_YES:
                dark = true;
                break;

            case AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM:
            case AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY:
                int nightModeFlags =
                        context.getResources().getConfiguration().uiMode &
                                Configuration.UI_MODE_NIGHT_MASK;
                switch (nightModeFlags) {
                    case Configuration.UI_MODE_NIGHT_YES:
                        dark = true;
                        break;

                    case Configuration.UI_MODE_NIGHT_NO:
                        dark = false;
                        break;
                    default:
                        dark = false;
                        break;
                }
                break;

            case AppCompatDelegate.MODE_NIGHT_UNSPECIFIED:
                int nightModeFlags1 =
                        context.getResources().getConfiguration().uiMode &
                                Configuration.UI_MODE_NIGHT_MASK;
                switch (nightModeFlags1) {
                    case Configuration.UI_MODE_NIGHT_YES:
                        dark = true;
                        break;

                    case Configuration.UI_MODE_NIGHT_NO:
                        dark = false;
                        break;
                    default:
                        dark = false;
                        break;
                }
                break;

        }

        if (dark) {
            headers.put("x-theme", "dark");
        } else {
            headers.put("x-theme", "light");
        }

        return headers;
    }

    /**
     * state is lowercased before sending, so "ACCEPTED" becomes "accepted". Any 200 or 201 counts
     * as success, and the body is not read.
     */
    public final void confirmMerchantToken(String jwt, String merchantToken, String state)
      throws BCRestHttpRequestException {
        boolean withSignature = isHeaderSignatureEnabled();
        String method = "POST";
        String endpoint = "merchant_tokens/confirm";

        setRootUrl(getHost(withSignature));

        LinkedHashMap<String, Object> content = new LinkedHashMap<>();
        content.put("merchant_token", merchantToken);
        content.put("state", state.toLowerCase());

        LinkedHashMap<String, String> headers = buildHeaders(withSignature, jwt, method, endpoint, content);

        BCRestRequest request = new BCRestRequest(endpoint, BCRestRequestMethod.POST,
                headers, content, clientCertificateSpec);
        BCRestResponse response = restTemplate.requestSecureSync(request);
        checkResponse(response);
    }

    /**
     * Once true, the cached flag is returned directly. While false, the stored value is read again
     * on each call, so a later stored true is picked up. A nonzero first raw byte means enabled,
     * and read errors mean false. The method also returns false when checkUnlocked throws
     * BCTokenException.
     */
    public final boolean isHeaderSignatureEnabled() {
        try {
            TokenSdkManager b = this.settings;
            b.checkUnlocked();
            if (!b.useHeaderSignature) {
                byte[] encryptionKey = b.secret;
                SecurePreferences preferences = b.storage.storage;
                boolean useHeaderSignature;
                try {
                    useHeaderSignature = preferences.getRawBytes("KEY_USE_HEADER_SIGNATURE", encryptionKey)[0] != 0;
                } catch (Exception e) {
                    BCLog.e("BCTokenSharedPreferences",
                            "Failed to getBoolean KEY_USE_HEADER_SIGNATURE from shared preferences!");
                    useHeaderSignature = false;
                }
                b.useHeaderSignature = useHeaderSignature;
            }
            return b.useHeaderSignature;
        } catch (BCTokenException e) {
        }
        return false;
    }

    /**
     * Always uses signed mode and the signed host, whatever the stored setting, and parses the
     * body with BCTokenDtoSecurityMode.
     */
    public final BCTokenDtoSecurityMode selectSecurityMode(String token) throws BCRestHttpRequestException, JSONException {
        String endpoint = "mode_select";

        setRootUrl(getHost(true));

        BCRestRequest request = new BCRestRequest(endpoint, BCRestRequestMethod.GET,
          buildHeaders(true, token, "GET", endpoint, null), null,
          clientCertificateSpec);

        BCRestResponse response = restTemplate.requestSecureSync(request);

        checkResponse(response);

        return BCTokenDtoSecurityMode.Companion.fromJson(response.getResponseBody());
    }

    /**
     * Unlike the other calls, this one targets the CA base URL and the request is built without
     * the client certificate spec.
     */
    public final ParsedRestResponse fetchCertificate(String jwt, String uuid) throws BCRestHttpRequestException, JSONException {
        boolean withSignature = isHeaderSignatureEnabled();
        setRootUrl(getBaseUrl());

        String endpoint = "certificates/" + uuid;
        BCRestRequest request = new BCRestRequest(endpoint, BCRestRequestMethod.GET,
          buildHeaders(withSignature, jwt, "GET", endpoint, null), null);
        BCRestResponse response = restTemplate.requestSecureSync(request);
        checkResponse(response);
        return new ParsedRestResponse(response, 0);
    }

    /**
     * Sends the CSR as {"csr": ...}. The same map feeds both the body and the signed digest.
     */
    public final ParsedRestResponse rotateKey(String jwt, String csr) throws BCRestHttpRequestException, JSONException {
        boolean withSignature = isHeaderSignatureEnabled();
        setRootUrl(getHost(withSignature));

        LinkedHashMap<String, Object> jsonRequest = new LinkedHashMap<>();
        jsonRequest.put("csr", csr);

        String endpoint = "key_rotation";
        BCRestRequest request = new BCRestRequest(endpoint, BCRestRequestMethod.POST,
          buildHeaders(withSignature, jwt, "POST", endpoint, jsonRequest), jsonRequest,
          clientCertificateSpec);
        BCRestResponse response = restTemplate.requestSecureSync(request);
        checkResponse(response);
        return new ParsedRestResponse(response, 0);
    }

    /**
     * Prefixes the https scheme and appends /v1, matching the "/v1/" prefix in the signed request
     * target. The root URL is shared by every request sent through this template.
     */
    public final void setRootUrl(String host) {
        String type = "https";
        String rootUrl = type + "://" + host + "/v1";
        restTemplate.setRootUrl(rootUrl);
    }

    /**
     * Joins the entries in map order, with URL-encoded keys and values. For example {"a":"x
     * y","b":null} gives "?a=x+y&b=", and an empty map gives "".
     */
    public static String buildQuery(LinkedHashMap<String, Object> content) {
        StringBuilder query = new StringBuilder();
        try {
            boolean first = true;
            Iterator<Map.Entry<String, Object>> iterator = content.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                if (first) {
                    query.append("?");
                    first = false;
                } else {
                    query.append("&");
                }

                query.append(
                  java.net.URLEncoder.encode(entry.getKey(), "UTF-8"));
                query.append("=");
                if (entry.getValue() == null) {
                    query.append("");
                } else {
                    query.append(
                      java.net.URLEncoder.encode(entry.getValue().toString(), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
        }
        return query.toString();
    }
}
