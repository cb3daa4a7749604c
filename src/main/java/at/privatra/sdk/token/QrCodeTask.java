/*
 * Submits a scanned QR code and a token to the server from a background thread and wraps the reply
 * in a BCTokenQRCodeResponse for the caller. It posts to the qr_code route using the shared REST
 * client and JWT, and can name a mini app in an extra header. Success and failure go to the same
 * result callback; failures pass through the shared error helper.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;

import java.util.LinkedHashMap;

import org.json.JSONException;

public final class QrCodeTask extends BCBackgroundTask<Void, Void, BCTokenQRCodeResponse> {

    public final BCTokenSdkManager manager;
    public final String qrCode;
    public final String token;
    public final String appId;
    public final BCTokenManager.BCTokenResultCallback callback;

    public QrCodeTask(BCTokenSdkManager manager, String qrCode, String token, String appId, BCTokenManager.BCTokenResultCallback callback) {
        this.manager = manager;
        this.qrCode = qrCode;
        this.token = token;
        this.appId = appId;
        this.callback = callback;
    }

    @Override
    public BCTokenQRCodeResponse handleBackground(Void... voids) throws BCRestHttpRequestException, BCTokenSDKLockedException, JSONException {
        TokenHttpsClient restClient = manager.restClient;
        String jwtToken = manager.sessionData.getJwtToken();
        boolean signingEnabled = restClient.isHeaderSignatureEnabled();
        restClient.setRootUrl(restClient.getHost(signingEnabled));
        LinkedHashMap<String, Object> body = new LinkedHashMap<>();
        body.put("qr_code", qrCode);
        body.put("token", token);
        BCRestRequestMethod method = BCRestRequestMethod.POST;
        // The raw map type lets the extra header be added after buildHeaders has produced the
        // standard headers.
        LinkedHashMap headers = restClient.buildHeaders(signingEnabled, jwtToken, method.name(), "qr_code", body);
        // A null appId leaves the x-mini-app-id header out.
        if (appId != null) {
            // The header is added after buildHeaders has run, so buildHeaders never sees it.
            headers.put("x-mini-app-id", appId);
        }
        BCRestRequest request = new BCRestRequest("qr_code", method, headers, body, restClient.clientCertificateSpec);
        BCRestResponse response = restClient.restTemplate.requestSecureSync(request);
        TokenHttpsClient.checkResponse(response);
        // The wrapper is built from the whole response, and only after checkResponse has returned
        // normally.
        return new BCTokenQRCodeResponse(response);
    }

    @Override
    public void handleError(Exception e) {
        BCLog.e("BCTokenManager", e.getMessage());
        ErrorCallbacks.notifyError(callback);
    }

    @Override
    public void handleResult(BCTokenQRCodeResponse bcTokenQRCodeResponse) {
        callback.onResult(bcTokenQRCodeResponse);
    }
}
