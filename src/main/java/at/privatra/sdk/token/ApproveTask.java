/*
 * Approves a card token on a background thread by calling the REST client's approveOrder with a
 * zero tip and the fixed status APPROVED. It then hands the response's header and body values to
 * an approve callback. Unlike the Boolean tasks, it returns the wrapped response.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;

import org.json.JSONException;

public final class ApproveTask extends BCBackgroundTask<Void, Void, RestResponseWrapper> {

    public final BCTokenSdkManager manager;
    public final String cardId;
    public final String token;
    public final BCTokenManager.BCTokenApproveResultCallback callback;

    public ApproveTask(BCTokenSdkManager manager, String cardId, String token, BCTokenManager.BCTokenApproveResultCallback callback) {
        this.manager = manager;
        this.cardId = cardId;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public RestResponseWrapper handleBackground(Void... voids) throws BCRestHttpRequestException, BCTokenSDKLockedException, JSONException {
        // cardId fills the approval-code slot and token fills the order-id slot of approveOrder,
        // matching how ApproveOrderTask passes approval.code and orderId.
        return manager.restClient.approveOrder(manager.sessionData.getJwtToken(), 0, cardId, token, "APPROVED");
    }

    @Override
    public void handleError(Exception e) {
        BCLog.e("BCTokenManager", e.getMessage());
        // Every failure, whatever its cause, reaches the caller as a new BCTokenInternalException;
        // the original exception is only logged.
        BCTokenInternalException exception = new BCTokenInternalException();
        callback.onError(exception);
    }

    @Override
    public void handleResult(RestResponseWrapper stringStringRestResponseWrapper) {
        callback.onResult(stringStringRestResponseWrapper.headerValue, stringStringRestResponseWrapper.bodyValue);
    }
}
