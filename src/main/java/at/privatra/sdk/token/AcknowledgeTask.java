/*
 * Sends an acknowledgement for a notification message to the token backend on a background thread
 * and reports the outcome through a result callback. handleBackground builds a POST whose path is
 * the message id and whose body carries the acknowledgement value. handleResult and handleError
 * send success or failure to that same callback. The REST client and JWT come from the shared SDK
 * manager, so its session must be set up before the task runs.
 */
package at.privatra.sdk.token;

import android.text.TextUtils;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;

import java.util.LinkedHashMap;

public final class AcknowledgeTask extends BCBackgroundTask<Void, Void, Boolean> {

    public final BCTokenSdkManager manager;
    public final NotificationMessage source;
    public final BCAcknowledgeType acknowledgeType;
    public final BCTokenManager.BCTokenResultCallback callback;

    public AcknowledgeTask(BCTokenSdkManager manager, NotificationMessage source, BCAcknowledgeType acknowledgeType, BCTokenManager.BCTokenResultCallback callback) {
        this.manager = manager;
        this.source = source;
        this.acknowledgeType = acknowledgeType;
        this.callback = callback;
    }

    @Override
    public Boolean handleBackground(Void... voids) throws BCRestHttpRequestException, BCTokenSDKLockedException {
        // When the message has no id, no request is sent and the task still returns true, so an
        // empty or null id counts as success.
        if (!TextUtils.isEmpty(source.id)) {
            TokenHttpsClient restClient = manager.restClient;
            String jwtToken = manager.sessionData.getJwtToken();
            String id = source.id;
            boolean signingEnabled = restClient.isHeaderSignatureEnabled();
            // The root URL is chosen from the signing flag and set on the shared client before the
            // request is built, so the request goes to the host that matches how its headers are
            // built.
            restClient.setRootUrl(restClient.getHost(signingEnabled));
            LinkedHashMap<String, Object> body = new LinkedHashMap<>();
            body.put("ack", acknowledgeType.getValue());
            BCRestRequestMethod method = BCRestRequestMethod.POST;
            // The path is the id itself, and the same path, method and body are passed to
            // buildHeaders so the headers describe exactly what is sent.
            BCRestRequest request = new BCRestRequest("" + id, method, restClient.buildHeaders(signingEnabled, jwtToken, method.name(), "" + id, body), body, restClient.clientCertificateSpec);
            // If the request or checkResponse throws, handleBackground is left before it can
            // return true.
            TokenHttpsClient.checkResponse(restClient.restTemplate.requestSecureSync(request));
        }
        return true;
    }

    @Override
    public void handleError(Exception e) {
        BCLog.e("BCTokenManager", e.getMessage());
        ErrorCallbacks.notifyError(callback);
    }

    @Override
    public void handleResult(Boolean result) {
        callback.onResult(result);
    }
}
