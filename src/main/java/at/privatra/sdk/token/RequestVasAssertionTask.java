package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Task that requests the assertions for claim tokens from the payment platform.
 */
public final class RequestVasAssertionTask extends BCBackgroundTask<Void, Void, String> {

    public final BCTokenSdkManager context;

    public final String claimToken;

    public final String nonce;

    /** Callback that is called when the task is done */
    public final BCTokenManager.BCTokenResultCallback callback;

    /**
     * Create a new {@link RequestVasAssertionTask}. The task will use the parameters given in the constructor to request the assertion from the server.
     *
     * @param context Context to work on
     * @param claimToken Claim token to request the assertion for
     * @param nonce Nonce sent with the request
     * @param callback Callback called when the task is done
     */
    public RequestVasAssertionTask(BCTokenSdkManager context, String claimToken, String nonce, BCTokenManager.BCTokenResultCallback callback) {
        this.context = context;
        this.claimToken = claimToken;
        this.nonce = nonce;
        this.callback = callback;
    }

    /**
     * Task is executed in background.
     * @param voids None.
     * @return vasAssertionToken the vas assertion token.
     * @throws BCRestHttpRequestException Thrown in case of issues with server connection
     */
    @Override
    public final String handleBackground(Void... voids) throws BCRestHttpRequestException {
        TokenHttpsClient client = this.context.restClient;
        // Header signing is always on here, whatever the client setting, and the host is chosen to
        // match.
        boolean headerSignature = true;

        client.setRootUrl(client.getHost(headerSignature));

        String urlAppendix = "vas_assertion";
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("claim_token", claimToken);
        params.put("nonce", nonce);

        BCRestRequest request = new BCRestRequest(
                urlAppendix,
                BCRestRequestMethod.POST,
                client.buildHeaders(headerSignature, "", BCRestRequestMethod.POST.name(), urlAppendix, params),
                params,
                client.clientCertificateSpec
        );

        BCRestResponse response = client.restTemplate.requestSecureSync(request);
        TokenHttpsClient.checkResponse(response);

        // The raw body is returned as the token without parsing. A null body gives the callback a
        // null result.
        String vasAssertionToken = null;
        if(response.getResponseBody() != null ) {
            vasAssertionToken = response.getResponseBody();
        }

        return vasAssertionToken;
    }

    @Override
    public final void handleError(Exception exception) {
        BCLog.e("BCTokenManager", exception.getMessage());
        // The caller gets only a generic error. The exception itself is just logged.
        ErrorCallbacks.notifyError(callback);
    }

    @Override
    public final void handleResult(String result) {
        callback.onResult(result);
    }
}
