/*
 * Approves a payment, with a tip and a confirmation state, on a background thread and reports true
 * or an error to the caller's callback. With an order id, the work goes through the REST client's
 * approveOrder. Without one, the task posts the approval code, tip and state itself to the
 * orders/approve route. Both branches take the JWT from the shared session data and turn the
 * numeric state code into a status name through ConfirmationStatus.
 */
package at.privatra.sdk.token;

import android.text.TextUtils;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;

import java.util.LinkedHashMap;

import org.json.JSONException;

public final class ApproveOrderTask extends BCBackgroundTask<Void, Void, Boolean> {

    public final BCTokenSdkManager manager;
    public final String orderId;
    public final PaymentRequestData approval;
    public final int tipAmount;
    public final int stateCode;
    public final BCTokenManager.BCTokenResultCallback callback;

    public ApproveOrderTask(BCTokenSdkManager manager, String orderId, PaymentRequestData approval, int tipAmount, int stateCode, BCTokenManager.BCTokenResultCallback callback) {
        this.manager = manager;
        this.orderId = orderId;
        this.approval = approval;
        this.tipAmount = tipAmount;
        this.stateCode = stateCode;
        this.callback = callback;
    }

    @Override
    public Boolean handleBackground(Void... voids) throws BCRestHttpRequestException, BCTokenSDKLockedException, JSONException {
        //check whether orderId is set. if it is not set, call the approve code route
        if (!TextUtils.isEmpty(orderId))
            manager.restClient.approveOrder(manager.sessionData.getJwtToken(), tipAmount, approval.code, orderId, ConfirmationStatus.statusName(stateCode));
        else {
            TokenHttpsClient restClient = manager.restClient;
            String jwtToken = manager.sessionData.getJwtToken();
            String code = approval.code;
            // The integer state code becomes the status string that is sent in the state field of
            // the body.
            String status = ConfirmationStatus.statusName(stateCode);
            boolean signingEnabled = restClient.isHeaderSignatureEnabled();
            // The root URL is chosen from the signing flag before the request is built, as in the
            // other request tasks.
            restClient.setRootUrl(restClient.getHost(signingEnabled));
            LinkedHashMap<String, Object> body = new LinkedHashMap<>();
            body.put("code", code);
            // The tip is sent as a decimal string rather than a number: for example, a tipAmount
            // of 150 becomes "150".
            body.put("tip_amount", "" + tipAmount);
            body.put("state", status);
            BCRestRequestMethod method = BCRestRequestMethod.POST;
            // The route string is passed both as the request path and to buildHeaders. Changing
            // one without the other would make the headers describe a different path from the one
            // requested.
            BCRestRequest request = new BCRestRequest("orders/approve", method, restClient.buildHeaders(signingEnabled, jwtToken, method.name(), "orders/approve", body), body, restClient.clientCertificateSpec);
            TokenHttpsClient.checkResponse(restClient.restTemplate.requestSecureSync(request));
        }
        // Both branches return true, so a failed call shows up only as an exception and never as
        // false.
        return true;
    }

    @Override
    public void handleError(Exception e) {
        BCLog.e("BCTokenManager", e.getMessage());
        // Errors are logged and then reported through ErrorCallbacks.notifyError, the same helper
        // the other Boolean-result tasks use.
        ErrorCallbacks.notifyError(callback);
    }

    @Override
    public void handleResult(Boolean aBoolean) {
        callback.onResult(aBoolean);
    }
}
