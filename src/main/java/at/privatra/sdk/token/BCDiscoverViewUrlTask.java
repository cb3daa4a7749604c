/*
 * Fetches the URL for the discover web view on a background thread. It builds a GET to
 * "vas_webview/discover" with the session's JWT, sends it through the shared REST client, checks
 * the response and parses the URL out of the JSON body. The URL goes to the callback's onResult.
 * Any exception thrown along the way is logged and routed to the callback through
 * ErrorCallbacks.notifyError.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;

import org.json.JSONException;

public final class BCDiscoverViewUrlTask extends BCBackgroundTask<Void, Void, String> {
    public final BCTokenManager.BCTokenResultCallback callback;
    public final BCTokenSdkManager manager;

    public BCDiscoverViewUrlTask(BCTokenSdkManager bCTokenSdkManager, BCTokenManager.BCTokenResultCallback bCTokenResultCallback) {
        this.manager = bCTokenSdkManager;
        this.callback = bCTokenResultCallback;
    }

    @Override
    public final String handleBackground(Void... voidArr) throws BCRestHttpRequestException, BCTokenSDKLockedException, JSONException {
        BCTokenSdkManager manager = this.manager;
        TokenHttpsClient httpsClient = manager.restClient;
        String jwtToken = manager.sessionData.getJwtToken();
        // One flag chooses the host and is also passed to buildHeaders, so the root URL and the
        // headers are derived from the same setting.
        boolean authorized = httpsClient.isHeaderSignatureEnabled();
        // The root URL is set on the manager's shared client, not on this request alone, so it
        // stays in effect for later requests made through that client.
        httpsClient.setRootUrl(httpsClient.getHost(authorized));
        BCRestRequestMethod method = BCRestRequestMethod.GET;
        BCRestRequest request = new BCRestRequest("vas_webview/discover", method,
                httpsClient.buildHeaders(authorized, jwtToken, method.name(), "vas_webview/discover", null), null, httpsClient.clientCertificateSpec);
        BCRestResponse response = httpsClient.restTemplate.requestSecureSync(request);
        TokenHttpsClient.checkResponse(response);
        // handleResult delivers this value only if no step above threw.
        return BCTokenDtoWebViewUrl.Companion.fromJson(response.getResponseBody()).getUrl();
    }

    @Override
    public final void handleError(Exception exc) {
        BCLog.e("BCTokenManager", exc.getMessage());
        ErrorCallbacks.notifyError(this.callback);
    }

    @Override
    public final void handleResult(String str) {
        this.callback.onResult(str);
    }
}
