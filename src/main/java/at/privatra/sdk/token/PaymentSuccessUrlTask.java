/*
 * Fetches the current payment-success web view URL with a signed GET to
 * "vas_webview/payment_success/current", checks the response, parses the body with
 * BCTokenDtoWebViewUrl and returns its URL string. handleResult passes that string to the
 * callback, and handleError logs the message and calls ErrorCallbacks.notifyError.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;

import org.json.JSONException;

public final class PaymentSuccessUrlTask extends BCBackgroundTask {

    private static final String TAG = "BCTokenManager";

    public final BCTokenSdkManager manager;
    public final BCTokenManager.BCTokenResultCallback callback;

    public PaymentSuccessUrlTask(BCTokenSdkManager manager, BCTokenManager.BCTokenResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final Object handleBackground(Object[] voids) throws BCRestHttpRequestException, BCTokenSDKLockedException, JSONException {
        BCTokenSdkManager manager = this.manager;
        TokenHttpsClient restClient = manager.restClient;
        String accessToken = manager.sessionData.getJwtToken();
        boolean useCertificate = restClient.isHeaderSignatureEnabled();
        // The host follows the header signing flag and must be set before the request for the
        // relative path is built.
        restClient.setRootUrl(restClient.getHost(useCertificate));
        BCRestRequestMethod method = BCRestRequestMethod.GET;
        BCRestRequest request = new BCRestRequest("vas_webview/payment_success/current", method,
                restClient.buildHeaders(useCertificate, accessToken, method.name(), "vas_webview/payment_success/current", null),
                null, restClient.clientCertificateSpec);
        BCRestResponse response = restClient.restTemplate.requestSecureSync(request);
        TokenHttpsClient.checkResponse(response);
        // The body is parsed only after checkResponse; any exception from parsing reaches
        // handleError instead of the result callback.
        return BCTokenDtoWebViewUrl.Companion.fromJson(response.getResponseBody()).getUrl();
    }

    @Override
    public final void handleResult(Object url) {
        // The cast matches handleBackground, which returns the parsed URL string.
        callback.onResult((String) url);
    }

    @Override
    public final void handleError(Exception e) {
        BCLog.e(TAG, e.getMessage());
        ErrorCallbacks.notifyError(callback);
    }
}
