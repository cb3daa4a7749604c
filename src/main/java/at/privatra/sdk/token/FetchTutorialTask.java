package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;

import org.json.JSONException;

/**
 * Task that fetches the tutorial from the server.
 */
public final class FetchTutorialTask extends BCBackgroundTask<Void, Void, BCTutorial> {
    /** Context to work on */
    public final BCTokenSdkManager context;

    /** Callback that is called when the task is done */
    public final BCTokenManager.BCTokenResultCallback callback;

    /**
     * Create a new {@link FetchTutorialTask}. The task will use the parameters given in the constructor to get the tutorial from the server.
     * @param context Context to work on
     * @param callback Callback called when the task is done
     */
    public FetchTutorialTask(BCTokenSdkManager context, BCTokenManager.BCTokenResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Task is executed in background.
     * @param voids None.
     * @return tutorial containing the tutorial as {@link BCTutorial}.
     * @throws BCRestHttpRequestException Thrown in case of issues with server connection
     * @throws BCTokenSDKLockedException SDK is locked, we cannot authenticate requests
     * @throws JSONException Thrown in case of json mapping errors.
     */
    @Override
    public final BCTutorial handleBackground(Void... voids) throws BCRestHttpRequestException, BCTokenSDKLockedException, JSONException {
        // The JWT is read before anything is built or sent, so a locked SDK ends the task in
        // handleError without a network call.
        TokenHttpsClient client = this.context.restClient;
        String jwtToken = this.context.sessionData.getJwtToken();
        boolean headerSignature = client.isHeaderSignatureEnabled();

        // The root URL is set on the shared client just before this request. Host and headers must
        // use the same headerSignature value.
        client.setRootUrl(client.getHost(headerSignature));
        String urlAppendix = "tutorial";
        // The path given to buildHeaders must equal the request path, because the headers are
        // built for this method and path. A GET has no params.
        BCRestRequest request = new BCRestRequest(
                urlAppendix,
                BCRestRequestMethod.GET,
                client.buildHeaders(headerSignature, jwtToken, BCRestRequestMethod.GET.name(), urlAppendix, null),
                null,
                client.clientCertificateSpec
        );

        BCRestResponse response = client.restTemplate.requestSecureSync(request);

        // The response is checked before the body is mapped. Any exception thrown here or while
        // mapping ends in handleError.
        TokenHttpsClient.checkResponse(response);

        return BCTokenRestMappingKt.toBCTutorial(BCTokenDtoTutorial.Companion.fromJson(response.getResponseBody()));
    }


    @Override
    public final void handleError(Exception exception) {
        // Only a generic error reaches the caller. The exception itself is logged and not passed
        // on.
        BCLog.e("BCTokenManager", exception.getMessage());
        ErrorCallbacks.notifyError(callback);
    }

    @Override
    public final void handleResult(BCTutorial result) {
        callback.onResult(result);
    }
}
