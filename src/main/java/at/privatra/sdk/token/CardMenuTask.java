/*
 * Fetches the wallet's card menu in the background, using the manager's shared TokenHttpsClient
 * and the session JWT. It then maps the menu and reorders it by the card order stored in the
 * session state. Success and failure both end in callback.onResult: on failure the manager's
 * default menu is delivered, so this task never calls onError.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;

import java.util.LinkedList;

import org.json.JSONException;

public final class CardMenuTask extends BCBackgroundTask<Void, BCCardMenu, BCCardMenu> {

    public final BCTokenSdkManager manager;
    public final BCTokenManager.BCTokenResultCallback<BCCardMenu> callback;

    public CardMenuTask(BCTokenSdkManager manager, BCTokenManager.BCTokenResultCallback<BCCardMenu> resultCallback) {
        this.manager = manager;
        this.callback = resultCallback;
    }

    @Override
    public BCCardMenu handleBackground(Void[] params) throws
            BCRestHttpRequestException, BCTokenSDKLockedException, JSONException {
        TokenHttpsClient restClient = this.manager.restClient;
        String jwt = this.manager.sessionData.getJwtToken();
        boolean signingEnabled = restClient.isHeaderSignatureEnabled();
        // The shared client's root URL can be changed by other tasks, so it is set right before
        // building the request. The host depends on whether header signing is on.
        restClient.setRootUrl(restClient.getHost(signingEnabled));
        BCRestRequestMethod method = BCRestRequestMethod.GET;
        BCRestRequest request = new BCRestRequest("wallet/menus", method,
                restClient.buildHeaders(signingEnabled, jwt, method.name(), "wallet/menus", null), null, restClient.clientCertificateSpec);
        BCRestResponse response = restClient.restTemplate.requestSecureSync(request);
        // The status check runs before parsing, so a failed response never reaches fromJson.
        TokenHttpsClient.checkResponse(response);
        BCTokenDtoCardMenu menu = BCTokenDtoCardMenu.Companion.fromJson(response.getResponseBody());
        LinkedList cardOrder = null;
        // Any exception while reading the stored order leaves cardOrder null, and sortByCards then
        // receives a null order instead of the task failing.
        try {
            cardOrder = this.manager.sessionData.sessionState.getCardOrder();
        } catch (Exception e) {
            // no stored card order, keep the server order
        }
        return BCCardMenuKt.sortByCards(BCTokenRestMappingKt.toBCCardMenu(menu), cardOrder);
    }

    @Override
    public void handleResult(BCCardMenu result) {
        callback.onResult(result);
    }

    @Override
    public void handleError(Exception error) {
        BCLog.e("BCTokenManager", error.getMessage());
        callback.onResult(this.manager.buildDefaultCardMenu()); // use default
    }
}
