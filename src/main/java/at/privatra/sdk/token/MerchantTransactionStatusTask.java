/*
 * Background task that POSTs the given params to a caller-supplied path with an extra X-Sdk-Host
 * header. It parses the reply into a BCTokenMerchantTransactionStatus and passes only its
 * transaction state to the callback. Errors from the request, the response check or JSON parsing
 * reach handleError. handleError logs the message and reports a fixed request-failed error in
 * place of the original exception.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;

import java.util.LinkedHashMap;

import org.json.JSONException;

public final class MerchantTransactionStatusTask extends BCBackgroundTask<Void, Void, BCTokenMerchantTransactionStatus> {

    public final BCTokenSdkManager manager;

    public final String path;

    public final LinkedHashMap<String, Object> params;

    public final String sdkHost;

    public final BCTokenManager.BCTokenResultCallback<String> resultCallback;

    public MerchantTransactionStatusTask(
            final BCTokenSdkManager manager,
            final String path,
            final LinkedHashMap<String, Object> params,
            final String sdkHost,
            final BCTokenManager.BCTokenResultCallback<String> resultCallback) {
        this.manager = manager;

        this.path = path;
        this.params = params;
        this.sdkHost = sdkHost;
        this.resultCallback = resultCallback;
    }

    @Override
    public final BCTokenMerchantTransactionStatus handleBackground(final Void... voids) throws BCRestHttpRequestException, JSONException {
        final TokenHttpsClient client = manager.restClient;
        // Overwrites the root URL on the rest template shared through manager.restClient; other
        // tasks set their own root again before they send.
        client.restTemplate.setRootUrl("");

        final BCRestRequestMethod method = BCRestRequestMethod.POST;
        // Header signing is switched off here, unlike OnboardingUrlTask, which passes the client's
        // signing setting and the session JWT.
        final LinkedHashMap<String, String> headers = client.buildHeaders(false, "", method.name(), null, null);
        headers.put("X-Sdk-Host", sdkHost);
        final BCRestResponse result = client.restTemplate.requestSecureSync(new BCRestRequest(
                path, method, headers, params, client.clientCertificateSpec));

        TokenHttpsClient.checkResponse(result);
        return BCTokenMerchantTransactionStatus.Companion.fromJson(result.getResponseBody());
    }

    @Override
    public final void handleResult(final BCTokenMerchantTransactionStatus result) {
        // The rest of the parsed status is dropped; callers receive just the state string.
        resultCallback.onResult(result.getTransactionState());
    }

    @Override
    public final void handleError(final Exception exception) {
        BCLog.e("BCTokenManager", exception.getMessage());
        resultCallback.onError(new BCTokenMerchantTransactionException(BCMerchantTransactionErrors.BCMerchantTransactionErrorTransactionRequestFailed,
                "Remote merchant transaction request failed"));
    }
}
