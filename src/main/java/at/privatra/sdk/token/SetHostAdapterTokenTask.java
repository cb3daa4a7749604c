package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Task that sends the SDK host adapter token of the wallet to the server.
 */
public final class SetHostAdapterTokenTask extends BCBackgroundTask<Void, Void, Void> {

    /** Context on which this task works */
    public final BCTokenSdkManager context;

    /** Token that is sent to the server */
    public final String token;

    /**
     * Create a new {@link SetHostAdapterTokenTask}. The task will use the parameters given in the constructor to send the token to the server.
     *
     * @param context Context on which this task works
     * @param token  Token to send, an empty value is sent if it is null
     */
    public SetHostAdapterTokenTask(BCTokenSdkManager context, String token) {
        this.context = context;

        this.token = token;
    }

    /**
     * Task is executed in background.
     *
     * @param voids None.
     * @return Always null.
     * @throws BCRestHttpRequestException Thrown in case of issues with server connection
     * @throws BCTokenSDKLockedException The SDK is currently locked and we cannot access jwt
     */
    @Override
    public final Void handleBackground(Void... voids) throws BCRestHttpRequestException, BCTokenSDKLockedException {

        TokenHttpsClient client = this.context.restClient;
        String jwtToken = this.context.sessionData.getJwtToken();
        boolean headerSignature = client.isHeaderSignatureEnabled();

        client.setRootUrl(client.getHost(headerSignature));

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // A null token is sent as "", so the "token" key is always present in both the body and
        // the headers.
        params.put("token", token != null ? token : "");

        String urlAppendix = "wallet/sdk_host_adapter";
        BCRestRequest request = new BCRestRequest(
                urlAppendix,
                BCRestRequestMethod.PUT,
                client.buildHeaders(headerSignature, jwtToken, BCRestRequestMethod.PUT.name(), urlAppendix, params),
                params,
                client.clientCertificateSpec
        );

        BCRestResponse response = client.restTemplate.requestSecureSync(request);

        TokenHttpsClient.checkResponse(response);

        // The body is never read. Success only means checkResponse did not throw.
        return null;
    }

    @Override
    public final void handleError(Exception exception) {
        // There is no callback, so failures are only logged. handleResult does nothing either, so
        // the caller never learns the outcome.
        BCLog.e("BCTokenManager", exception.getMessage());

    }

    @Override
    public final void handleResult(Void v) {
        // NOOP
    }
}
