package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;

import org.json.JSONException;

/**
 * Fetches the web view timeline URL in the background with a signed GET, using the manager's
 * shared client and the session JWT, and hands the parsed URL to the callback. Failures in the
 * request, the status check or the JSON parsing are logged and passed to
 * ErrorCallbacks.notifyError instead.
 */
public final class WebViewUrlTask extends BCBackgroundTask<Void, String, String> {

    public final BCTokenSdkManager manager;
    public final BCTokenManager.BCTokenResultCallback<String> callback;

    public WebViewUrlTask(BCTokenSdkManager manager, BCTokenManager.BCTokenResultCallback<String> resultCallback) {
        this.manager = manager;
        this.callback = resultCallback;
    }

    @Override
    public String handleBackground(Void[] voids) throws BCRestHttpRequestException, BCTokenSDKLockedException, JSONException {
        TokenHttpsClient restClient = this.manager.restClient;
        String jwt = this.manager.sessionData.getJwtToken();
        boolean signingEnabled = restClient.isHeaderSignatureEnabled();
        // The root URL is set right before the request because the client is shared and other
        // tasks change it; the host follows the signing flag.
        restClient.setRootUrl(restClient.getHost(signingEnabled));
        BCRestRequestMethod method = BCRestRequestMethod.GET;
        BCRestRequest request = new BCRestRequest("vas_webview/timeline", method,
                restClient.buildHeaders(signingEnabled, jwt, method.name(), "vas_webview/timeline", null), null, restClient.clientCertificateSpec);
        BCRestResponse response = restClient.restTemplate.requestSecureSync(request);
        // The status is checked before parsing, so a failed response raises an error instead of
        // being read as a URL.
        TokenHttpsClient.checkResponse(response);
        // A body that is not valid JSON raises JSONException, which ends in handleError rather
        // than in onResult.
        return BCTokenDtoWebViewUrl.Companion.fromJson(response.getResponseBody()).getUrl();
    }

    @Override
    public void handleError(Exception error) {

        BCLog.e("BCTokenManager", error.getMessage());
        ErrorCallbacks.notifyError(callback);
    }

    @Override
    public void handleResult(String result) {
        callback.onResult(result);
    }
}
