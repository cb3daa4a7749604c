/*
 * Sends a confirmation state for a merchant token named by a raw ID string, not by a
 * PaymentRequestData code. It reports true to the callback once the request returns, and errors go
 * through ErrorCallbacks.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;

public final class ConfirmStateWithIdTask extends BCBackgroundTask<Void, Void, Boolean> {

    public final BCTokenSdkManager manager;
    public final String tokenId;
    public final BCTokenManagerImpl.BCConfirmState state;
    public final BCTokenManager.BCTokenResultCallback callback;

    public ConfirmStateWithIdTask(BCTokenSdkManager m,
                        String tokenId,
                        BCTokenManagerImpl.BCConfirmState state,
                        BCTokenManager.BCTokenResultCallback callback) {
        this.manager = m;
        this.tokenId = tokenId;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public Boolean handleBackground(Void... voids) throws BCRestHttpRequestException, BCTokenSDKLockedException {
        BCTokenSdkManager m = this.manager;
        // The same client call as ConfirmStateTask, except the caller's tokenId is passed as
        // given, with no check for null or empty.
        m.restClient.confirmMerchantToken(
                m.sessionData.getJwtToken(),
                this.tokenId,
                this.state.name()
        );
        // Reached only when no exception was thrown, so the callback never sees false from this
        // task.
        return true;
    }

    @Override
    public void handleResult(Boolean result) {
        this.callback.onResult(result);
    }

    @Override
    public void handleError(Exception e) {
        BCLog.e("BCTokenManager", e.getMessage());
        // The error is logged, then the callback is notified through ErrorCallbacks and not
        // through handleResult.
        ErrorCallbacks.notifyError(this.callback);
    }
}
