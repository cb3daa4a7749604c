/*
 * Background task that asks the backend for an onboarding URL. It sends GET onboarding with
 * callback_url as a query parameter, using the session JWT and header signing when the client has
 * signing enabled, and returns the "url" field of the JSON reply. The result, which may be null,
 * goes to the callback; any exception is logged and handed to ErrorCallbacks.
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

public final class OnboardingUrlTask extends BCBackgroundTask<Void, Void, String> {

    public final BCTokenSdkManager manager;

    public final String callbackUrl;

    public final BCTokenManager.BCTokenResultCallback<String> resultCallback;

    public OnboardingUrlTask(final BCTokenSdkManager manager, final String callbackUrl, final BCTokenManager.BCTokenResultCallback<String> resultCallback) {
        this.manager = manager;
        this.callbackUrl = callbackUrl;
        this.resultCallback = resultCallback;
    }

    @Override
    public final String handleBackground(final Void... voids) throws BCRestHttpRequestException, BCTokenSDKLockedException, JSONException {
        final TokenHttpsClient client = manager.restClient;
        final String jwtToken = manager.sessionData.getJwtToken();
        final boolean isHeaderSignatureEnabled = client.isHeaderSignatureEnabled();
        // The root host is picked from the same signing flag used for the headers, so both follow
        // one setting.
        client.setRootUrl(client.getHost(isHeaderSignatureEnabled));
        final String path = "onboarding";
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("callback_url", callbackUrl);

        final BCRestRequestMethod method = BCRestRequestMethod.GET;
        // Headers are built over the path plus the query from the same params map that the request
        // carries, so params must not change after this call.
        final LinkedHashMap<String, String> headers = client.buildHeaders(isHeaderSignatureEnabled, jwtToken, method.name(),
                path + TokenHttpsClient.buildQuery(params), null);

        final BCRestRequest request = new BCRestRequest(path, method, headers, params, client.clientCertificateSpec);
        final BCRestResponse result = client.restTemplate.requestSecureSync(request);

        TokenHttpsClient.checkResponse(result);

        // the returned jwt is read but not stored
        final List<String> jwtHeader = result.getResponseHeaderEntry("X-JWT");
        if (jwtHeader != null) {
            jwtHeader.get(0);
        } else if (result.getResponseBody() != null) {
            final JSONObject json = new JSONObject(result.getResponseBody());
            if (!json.isNull("jwt")) {
                json.getString("jwt");
            }
        }

        String url = null;
        // A null body gives a null result. With org.json, isNull is also true when "url" is
        // missing or JSON null, so those cases return null as well.
        if (result.getResponseBody() != null) {
            final JSONObject json = new JSONObject(result.getResponseBody());
            if (!json.isNull("url")) {
                url = json.getString("url");
            }

            if (!json.isNull("target")) {
                json.getString("target");
            }
        }

        return url;
    }

    @Override
    public final void handleResult(final String link) {
        resultCallback.onResult(link);
    }

    @Override
    public final void handleError(final Exception e) {
        BCLog.e("BCTokenManager", e.getMessage());
        ErrorCallbacks.notifyError(resultCallback);
    }

}
