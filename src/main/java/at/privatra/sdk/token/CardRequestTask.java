/*
 * Requests a card request token from the backend on a background task and hands it to a callback.
 * handleBackground sends a POST to "card-requests" through the manager's shared TokenHttpsClient
 * and checks the status. It then reads "card_request_token" from the body. handleResult passes
 * that token, which may be null, to the callback, while handleError logs the message and reports
 * the failure through ErrorCallbacks.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardRequestTask extends BCBackgroundTask<Void, Void, String> {
    public final BCTokenSdkManager manager;
    public final BCTokenManager.BCTokenResultCallback callback;

    public CardRequestTask(
      BCTokenSdkManager manager, BCTokenManager.BCTokenResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final String handleBackground(Void... voids)
      throws BCRestHttpRequestException, JSONException, BCTokenSDKLockedException {

        BCTokenSdkManager b = manager;
        TokenHttpsClient restClient = b.restClient;
        String jwtToken = b.sessionData.getJwtToken();

        boolean withSignature = restClient.isHeaderSignatureEnabled();
        String method = "POST";
        String endpoint = "card-requests";

        // The host depends on the signature mode, because signed mode drops "-api" from it. So the
        // shared client's root URL is reset to the matching host before the request is built.
        restClient.setRootUrl(restClient.getHost(withSignature));

        // The POST has no body, so content is null. In signed mode the digest then covers the
        // empty string.
        LinkedHashMap<String, String> headers = restClient.buildHeaders(
          withSignature, jwtToken, method, endpoint, null);

        BCRestRequest request = new BCRestRequest(endpoint, BCRestRequestMethod.POST, headers,
          null, restClient.clientCertificateSpec);

        BCRestResponse response = restClient.restTemplate.requestSecureSync(request);
        TokenHttpsClient.checkResponse(response);
        // Stays null when the body is missing or the field is JSON null. A status other than 200
        // or 201 never gets here, because checkResponse throws first.
        String cardRequestToken = null;
        if (response.getResponseBody() != null) {
            JSONObject json = new JSONObject(response.getResponseBody());
            if (!json.isNull("card_request_token")) {
                cardRequestToken = json.getString("card_request_token");
            }
        }
        return cardRequestToken;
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
