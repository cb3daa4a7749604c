/*
 * Posts a loyalty claim for the current session on a background thread and hands the returned
 * claim token to the caller's callback. It reads the JWT and the signing flag from the manager's
 * REST client, points that client at the matching host, sends a signed POST and pulls
 * "claim_token" from the JSON body. The callback gets the token, or null, through handleResult.
 * Failures are logged and reported through ErrorCallbacks.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClaimLoyaltyTask extends BCBackgroundTask<Void, Void, String> {

    public final BCTokenSdkManager manager;
    public final BCTokenManager.BCTokenResultCallback callback;

    public ClaimLoyaltyTask(BCTokenSdkManager m,
                     BCTokenManager.BCTokenResultCallback callback) {
        this.manager = m;
        this.callback = callback;
    }

    @Override
    public String handleBackground(Void... voids) throws BCRestHttpRequestException, BCTokenSDKLockedException, JSONException {
        BCTokenSdkManager m = this.manager;
        TokenHttpsClient client = m.restClient;
        String jwt = m.sessionData.getJwtToken();
        boolean secureMode = client.isHeaderSignatureEnabled();
        // Sets the root URL on the manager's client itself, so the host chosen from the signing
        // flag stays in place for later requests made through that client.
        client.setRootUrl(client.getHost(secureMode));
        BCRestRequestMethod method = BCRestRequestMethod.POST;
        BCRestRequest request = new BCRestRequest("wallet/loyalty_claim", method,
                client.buildHeaders(secureMode, jwt, method.name(), "wallet/loyalty_claim", null), null, client.clientCertificateSpec);
        BCRestResponse response = client.restTemplate.requestSecureSync(request);
        TokenHttpsClient.checkResponse(response);
        String claimToken = null;
        // With no body, or with "claim_token" missing or JSON null (isNull covers both), the
        // result stays null and still reaches the callback as a normal result.
        if (response.getResponseBody() != null) {
            JSONObject jsonObject = new JSONObject(response.getResponseBody());
            if (!jsonObject.isNull("claim_token")) {
                claimToken = jsonObject.getString("claim_token");
            }
        }
        return claimToken;
    }

    @Override
    public void handleResult(String result) {
        callback.onResult(result);
    }

    @Override
    public void handleError(Exception e) {
        BCLog.e("BCTokenManager", e.getMessage());
        // On failure handleResult is not reached; the message is logged and the callback is told
        // through ErrorCallbacks.
        ErrorCallbacks.notifyError(callback);
    }
}
