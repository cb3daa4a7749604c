package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;

/**
 * Deletes the server-side wallet in the background with a signed DELETE request carrying the
 * session JWT. It then resets local data with the clearKeys and clearSession flags. The reset runs
 * on success and on error alike, so local data is cleared even when the server call fails or
 * reading the JWT throws.
 */
public final class WalletDeleteTask extends BCBackgroundTask<Void, Void, Boolean> {
    public final BCTokenSdkManager manager;
    public final boolean clearKeys;
    public final boolean clearSession;

    public WalletDeleteTask(BCTokenSdkManager manager, boolean keys, boolean session) {
        this.manager = manager;
        this.clearKeys = keys;
        this.clearSession = session;
    }

    @Override
    public Boolean handleBackground(Void[] arguments) throws
            BCRestHttpRequestException, BCTokenSDKLockedException {
        TokenHttpsClient restClient = manager.restClient;
        String jwt = manager.sessionData.getJwtToken();
        boolean signingEnabled = restClient.isHeaderSignatureEnabled();
        // The shared client's root URL is set right before the request because other tasks change
        // it, and the host depends on the signing flag read just above.
        restClient.setRootUrl(restClient.getHost(signingEnabled));
        BCRestRequestMethod method = BCRestRequestMethod.DELETE;
        BCRestRequest request = new BCRestRequest("wallet", method,
                restClient.buildHeaders(signingEnabled, jwt, method.name(), "wallet", null), null, restClient.clientCertificateSpec);
        // checkResponse throws on a failed status, which sends the task to handleError instead of
        // returning true.
        TokenHttpsClient.checkResponse(restClient.restTemplate.requestSecureSync(request));
        return true;
    }

    @Override
    public void handleResult(Boolean result) {
        this.manager.resetLocal(this.clearKeys, this.clearSession);
    }

    @Override
    public void handleError(Exception error) {
        BCLog.e("BCTokenManager", error.getMessage());
        this.manager.resetLocal(this.clearKeys, this.clearSession);
    }
}
