/*
 * Confirms or declines a pending authorisation on the server from a background thread and reports
 * true or an error to the caller. handleBackground posts the authorisation id and a unique request
 * id, choosing the confirm or decline route from the state. Results and failures go back through
 * the same callback. The REST client and JWT come from the shared SDK manager.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;

import java.util.LinkedHashMap;

public final class ConfirmAuthorisationTask extends BCBackgroundTask<Void, Void, Boolean> {

    public final BCTokenSdkManager manager;
    public final String authorisationId;
    public final String uniqueRequestId;
    public final BCTokenManagerImpl.BCConfirmState state;
    public final BCTokenManager.BCTokenResultCallback callback;

    public ConfirmAuthorisationTask(BCTokenSdkManager manager, String authorisationId, String uniqueRequestId, BCTokenManagerImpl.BCConfirmState state, BCTokenManager.BCTokenResultCallback callback) {
        this.manager = manager;
        this.authorisationId = authorisationId;
        this.uniqueRequestId = uniqueRequestId;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public Boolean handleBackground(Void... voids) throws BCRestHttpRequestException, BCTokenSDKLockedException {
        TokenHttpsClient restClient = manager.restClient;
        String jwtToken = manager.sessionData.getJwtToken();
        boolean signingEnabled = restClient.isHeaderSignatureEnabled();
        restClient.setRootUrl(restClient.getHost(signingEnabled));
        LinkedHashMap<String, Object> body = new LinkedHashMap<>();
        body.put("authorisation_id", authorisationId);
        body.put("unique_request_id", uniqueRequestId);
        // Only CONFIRMED selects the confirm route. Every other state value, null included, posts
        // to the decline route.
        String path = state == BCTokenManagerImpl.BCConfirmState.CONFIRMED ? "user_confirmation/authorisation/confirm" : "user_confirmation/authorisation/decline";
        BCRestRequestMethod method = BCRestRequestMethod.POST;
        // The chosen path is passed to buildHeaders as well as to the request, so both refer to
        // the same route.
        BCRestRequest request = new BCRestRequest(path, method, restClient.buildHeaders(signingEnabled, jwtToken, method.name(), path, body), body, restClient.clientCertificateSpec);
        TokenHttpsClient.checkResponse(restClient.restTemplate.requestSecureSync(request));
        // This line is reached only when neither the request nor checkResponse threw.
        return Boolean.TRUE;
    }

    @Override
    public void handleError(Exception e) {
        BCLog.e("BCTokenManager", e.getMessage());
        ErrorCallbacks.notifyError(callback);
    }

    @Override
    public void handleResult(Boolean aBoolean) {
        callback.onResult(aBoolean);
    }
}
