/*
 * Sends a confirmation state for a merchant token on a background thread, using the token's code
 * and the session JWT, and reports true to the caller's callback when the request returns without
 * throwing. Failures are logged and passed on through ErrorCallbacks.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;

public final class ConfirmStateTask extends BCBackgroundTask<Void, Void, Boolean> {

    public final BCTokenSdkManager manager;
    public final PaymentRequestData token;
    public final BCTokenManagerImpl.BCConfirmState state;
    public final BCTokenManager.BCTokenResultCallback callback;

    public ConfirmStateTask(BCTokenSdkManager m,
                            PaymentRequestData token,
                            BCTokenManagerImpl.BCConfirmState state,
                            BCTokenManager.BCTokenResultCallback callback) {
        this.manager = m;
        this.token = token;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public Boolean handleBackground(Void... voids) throws BCRestHttpRequestException, BCTokenSDKLockedException {
        BCTokenSdkManager m = this.manager;
        // The state is sent by its enum constant name, so renaming a BCConfirmState constant
        // changes the value sent to the server.
        m.restClient.confirmMerchantToken(m.sessionData.getJwtToken(), this.token.code, this.state.name());
        // True only means confirmMerchantToken returned; any exception it throws skips this and
        // goes to handleError.
        return true;
    }

    @Override
    public void handleResult(Boolean result) {
        this.callback.onResult(result);
    }

    @Override
    public void handleError(Exception e) {
        BCLog.e("BCTokenManager", e.getMessage());
        ErrorCallbacks.notifyError(this.callback);
    }
}
