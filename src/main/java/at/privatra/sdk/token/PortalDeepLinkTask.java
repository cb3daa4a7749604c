/*
 * Fetches a portal URL for a card in the background and hands it to a callback. The card reference
 * is mapped to a card id through the session state. A GET to "portal/<deep link>" then carries
 * card_id and callback_url as content, and in signed mode the signed request target includes them
 * as a query string. After the status check, the task reads a JWT from the X-JWT header or the
 * body, and reads url and target from the body. It returns the body's url field or null.
 * handleResult forwards the result, and handleError logs the message and reports the failure.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PortalDeepLinkTask extends BCBackgroundTask<Void, Void, String> {
    public final BCTokenManager.BCTokenResultCallback callback;
    public final BCPortalDeepLink deepLink;
    public final BCTokenSdkManager manager;
    public final String cardRef;
    public final String callbackUrl;

    /**
     * s is the card reference, later resolved to a card id, and s1 is the callback URL.
     */
    public PortalDeepLinkTask(
      BCTokenSdkManager manager, BCPortalDeepLink deepLink, String s, String s1,
      BCTokenManager.BCTokenResultCallback callback) {
        this.manager = manager;
        this.deepLink = deepLink;
        this.cardRef = s;
        this.callbackUrl = s1;
        this.callback = callback;
    }

    @Override
    public final String handleBackground(Void... voids)
      throws BCRestHttpRequestException, JSONException, BCTokenSDKLockedException {

        BCTokenSdkManager b = manager;
        TokenHttpsClient restClient = b.restClient;
        String jwtToken = b.sessionData.getJwtToken();
        String card_id = b.sessionData.sessionState.getCardId(cardRef);
        boolean withSignature = restClient.isHeaderSignatureEnabled();
        String method = "GET";
        // A null deep link falls back to BCPortalDeepLink.NONE, so the endpoint always gets a
        // portal path segment.
        String endpoint = "portal/" + (deepLink == null ? BCPortalDeepLink.NONE
          : deepLink).getPortalDeepLink();

        restClient.setRootUrl(restClient.getHost(withSignature));

        LinkedHashMap<String, Object> content = new LinkedHashMap<>();

        content.put("card_id", card_id);
        content.put("callback_url", callbackUrl);

        LinkedHashMap<String, String> headers = restClient.buildHeaders(withSignature, jwtToken, method, endpoint + TokenHttpsClient.buildQuery(content), null);

        BCRestRequest request = new BCRestRequest(endpoint, BCRestRequestMethod.GET, headers, content,
          restClient.clientCertificateSpec);

        BCRestResponse response = restClient.restTemplate.requestSecureSync(request);
        TokenHttpsClient.checkResponse(response);
        String portalJwt = null;
        // The X-JWT header wins and only its first value is taken. The body's "jwt" field is read
        // only when that header is absent.
        List<String> jwtHeaders = response.getResponseHeaderEntry("X-JWT");
        if (jwtHeaders != null) {
            portalJwt = jwtHeaders.get(0);
        } else {
            if (response.getResponseBody() != null) {
                JSONObject json = new JSONObject(response.getResponseBody());
                if (!json.isNull("jwt")) {
                    portalJwt = json.getString("jwt");
                }
            }
        }
        // Both values stay null when the body is missing or the fields are JSON null.
        String url = null;
        String target = null;
        if (response.getResponseBody() != null) {
            JSONObject json = new JSONObject(response.getResponseBody());
            if (!json.isNull("url")) {
                url = json.getString("url");
            }
            if (!json.isNull("target")) {
                target = json.getString("target");
            }
        }

        return url;
    }

    @Override
    public final void handleResult(String s) {
        callback.onResult(s);
    }

    @Override
    public final void handleError(Exception exception) {
        BCLog.e("BCTokenManager", exception.getMessage());
        ErrorCallbacks.notifyError(callback);
    }
}
