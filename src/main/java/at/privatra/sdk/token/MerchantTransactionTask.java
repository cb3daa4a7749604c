/*
 * Registers a merchant transaction with a remote service as a background task and reports the
 * outcome through a result callback. handleBackground borrows the SDK client's REST template,
 * header builder and client certificate, POSTs the stored body to the given URL with an extra
 * SDK-host header, checks the response and parses its body into a registered-transaction object.
 * handleResult turns that object into a three-value triple for the callback. handleError logs the
 * exception and hands the callback one fixed error.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestCertificateSpec;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;
import at.privatra.sdk.network.BCRestTemplate;

import java.util.LinkedHashMap;

import kotlin.Triple;

import org.json.JSONException;

public final class MerchantTransactionTask extends BCBackgroundTask<Void, Void, BCTokenMerchantTransactionRegistered> {
    private final String url;
    /**
     * Raw map passed unchanged as the request body; this task never reads or copies it.
     */
    private final LinkedHashMap requestBody;
    private final String sdkHost;
    private final BCTokenManager.BCTokenResultCallback resultCallback;
    private final BCTokenSdkManager client;

    public MerchantTransactionTask(
            final BCTokenSdkManager client,
            final String url,
            final LinkedHashMap requestBody,
            final String sdkHost, final BCTokenManager.BCTokenResultCallback resultCallback) {
        this.client = client;
        this.url = url;
        this.requestBody = requestBody;
        this.sdkHost = sdkHost;
        this.resultCallback = resultCallback;
    }

    @Override
    public final BCTokenMerchantTransactionRegistered handleBackground(final Void... array) throws BCRestHttpRequestException, JSONException {
        final TokenHttpsClient restRequester = client.restClient;
        final BCRestTemplate restTemplate = restRequester.restTemplate;
        // Empties the root URL on the template owned by the client, so the change stays in effect
        // for anyone else using the same template; the request below carries this.url itself.
        restTemplate.setRootUrl("");
        final BCRestRequestMethod method = BCRestRequestMethod.POST;
        final LinkedHashMap headers = restRequester.buildHeaders(false, "", method.name(), (String) null, (LinkedHashMap) null);
        // Added after the shared header set is built, so this value goes out with the request and
        // overwrites any header already present under that name.
        headers.put("X-Sdk-Host", this.sdkHost);
        final BCRestRequestCertificateSpec certificateSpec = restRequester.clientCertificateSpec;
        final BCRestResponse secureSync = restTemplate.requestSecureSync(new BCRestRequest(this.url, method, headers, this.requestBody, certificateSpec));
        TokenHttpsClient.checkResponse(secureSync);
        return BCTokenMerchantTransactionRegistered.Companion.fromJson(secureSync.getResponseBody());
    }

    @Override
    public final void handleError(final Exception ex) {
        // Only the log keeps the underlying message; the callback gets the same error code and
        // text whatever the exception was.
        BCLog.e("BCTokenManager", ex.getMessage());
        this.resultCallback.onError(new BCTokenMerchantTransactionException(BCMerchantTransactionErrors.BCMerchantTransactionErrorTransactionRequestFailed, "Remote merchant transaction request failed"));
    }

    @Override
    public final void handleResult(final BCTokenMerchantTransactionRegistered bcTokenMerchantTransactionRegistered) {
        // Triple order is transaction id, check-in code, acquirer authorization id, and callers
        // must read it in that order.
        this.resultCallback.onResult(new Triple(bcTokenMerchantTransactionRegistered.getTransactionId(), bcTokenMerchantTransactionRegistered.getCheckinCode(), bcTokenMerchantTransactionRegistered.getAcquirerAuthorizationId()));
    }
}
