/*
 * Fetches the wallet card menu, optionally filtered to one card, on a background thread and maps
 * the JSON reply to a BCCardMenu for the callback. It uses the same signed-request steps as the
 * other wallet tasks: JWT, signing flag, host and headers. The difference is that a GET query is
 * built from a parameter map. Unlike its sibling tasks, a failure never reaches the callback as an
 * error. The callback gets the manager's default menu instead.
 */
package at.privatra.sdk.token;

import android.text.TextUtils;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;

import java.util.LinkedHashMap;

import org.json.JSONException;

public final class FetchCardMenuTask extends BCBackgroundTask<Void, Void, BCCardMenu> {

    public final BCTokenSdkManager manager;
    public final String cardId;
    public final BCTokenManager.BCTokenResultCallback callback;

    public FetchCardMenuTask(BCTokenSdkManager m,
                     String cardId,
                     BCTokenManager.BCTokenResultCallback callback) {
        this.manager = m;
        this.cardId = cardId;
        this.callback = callback;
    }

    @Override
    public BCCardMenu handleBackground(Void... voids) throws BCRestHttpRequestException, BCTokenSDKLockedException, JSONException {
        BCTokenSdkManager m = this.manager;
        TokenHttpsClient client = m.restClient;
        String jwt = m.sessionData.getJwtToken();
        boolean secureMode = client.isHeaderSignatureEnabled();
        // Points the manager's client at the host for the current signing mode before the request
        // is built.
        client.setRootUrl(client.getHost(secureMode));
        LinkedHashMap params = new LinkedHashMap<>();
        // A null or empty cardId leaves the map empty, so the request and the signed path carry no
        // card_id and ask for the unfiltered menu.
        if (!TextUtils.isEmpty(this.cardId)) {
            params.put("card_id", this.cardId);
        }
        BCRestRequestMethod method = BCRestRequestMethod.GET;
        // The same params map feeds the signed header path, as "wallet/menu" plus the query from
        // buildQuery, and the request parameters, so the parameters in the signed path and in the
        // request come from one source.
        BCRestRequest request = new BCRestRequest("wallet/menu", method,
                client.buildHeaders(secureMode, jwt, method.name(), "wallet/menu" + TokenHttpsClient.buildQuery(params), null),
                params, client.clientCertificateSpec);
        BCRestResponse response = client.restTemplate.requestSecureSync(request);
        TokenHttpsClient.checkResponse(response);
        // The body goes through the DTO parser and then the mapping function; a JSON problem here
        // ends up in handleError.
        BCTokenDtoCardMenu dto = BCTokenDtoCardMenu.Companion.fromJson(response.getResponseBody());
        return BCTokenRestMappingKt.toBCCardMenu(dto);
    }

    @Override
    public void handleResult(BCCardMenu result) {
        this.callback.onResult(result);
    }

    @Override
    public void handleError(Exception e) {
        BCLog.e("BCTokenManager", e.getMessage());
        // Any failure is logged and replaced by the default menu, delivered through onResult, so
        // callers cannot tell a fallback menu from a fetched one.
        BCCardMenu cardMenu = this.manager.buildDefaultCardMenu();
        this.callback.onResult(cardMenu);
    }
}
