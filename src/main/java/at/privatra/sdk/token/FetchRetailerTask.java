/*
 * Looks up retailer branding for an app-switch host on a background thread and returns a
 * BCRetailer built from the reply. It sends a signed GET to "appswitch/host/" plus the lowercased
 * host, checks the response, then reads the background colour, logo URL and display name from the
 * JSON body. Fields that are absent or null become null, and an empty body gives a retailer with
 * all three fields null. The callback receives the retailer, and errors are logged and reported
 * through ErrorCallbacks.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class FetchRetailerTask extends BCBackgroundTask<Void, Void, BCRetailer> {

    public final BCTokenSdkManager manager;
    public final String host;
    public final BCTokenManager.BCTokenResultCallback callback;

    public FetchRetailerTask(BCTokenSdkManager m,
                      String host,
                      BCTokenManager.BCTokenResultCallback callback) {
        this.manager = m;
        this.host = host;
        this.callback = callback;
    }

    @Override
    public BCRetailer handleBackground(Void... voids) throws BCRestHttpRequestException, BCTokenSDKLockedException, JSONException {
        BCTokenSdkManager m = this.manager;
        TokenHttpsClient client = m.restClient;
        String jwt = m.sessionData.getJwtToken();
        boolean secureMode = client.isHeaderSignatureEnabled();
        // The client's root URL is switched to the host for the current signing mode and stays set
        // after this task.
        client.setRootUrl(client.getHost(secureMode));
        BCRestRequestMethod method = BCRestRequestMethod.GET;
        // The host must not be null, because toLowerCase is called on it. The lowercased value is
        // used in both the request path and the signed path, so a host of "Shop" requests
        // "appswitch/host/shop".
        BCRestRequest request = new BCRestRequest("appswitch/host/" + this.host.toLowerCase(), method,
                client.buildHeaders(secureMode, jwt, method.name(), "appswitch/host/" + this.host.toLowerCase(), null),
                null, client.clientCertificateSpec);
        // The request runs synchronously on the background thread, and checkResponse is applied
        // before any header or body is read.
        BCRestResponse response = client.restTemplate.requestSecureSync(request);
        TokenHttpsClient.checkResponse(response);

        JSONObject jsonObject;
        String jwtToken, backgroundColor, logoUrl, merchantName;

        List<String> jwtHeader = response.getResponseHeaderEntry("X-JWT");
        if (jwtHeader != null) {
            jwtToken = jwtHeader.get(0);
        } else if (response.getResponseBody() != null) {
            jsonObject = new JSONObject(response.getResponseBody());
            jwtToken = jsonObject.isNull("jwt") ? null : jsonObject.getString("jwt");
        }

        // The body is parsed again here, separately from the JWT lookup above, so branding is read
        // whether or not an X-JWT header was present.
        if (response.getResponseBody() != null) {
            jsonObject = new JSONObject(response.getResponseBody());
            // isNull is true both for a missing key and for a JSON null, so neither case throws;
            // each one yields null.
            backgroundColor = jsonObject.isNull("background_color") ? null : jsonObject.getString("background_color");
            logoUrl = jsonObject.isNull("logo_url") ? null : jsonObject.getString("logo_url");
            merchantName = jsonObject.isNull("display_name") ? null : jsonObject.getString("display_name");
        } else {
            logoUrl = null;
            merchantName = null;
            backgroundColor = null;
        }
        // The argument order is background colour, logo URL, then the name taken from
        // "display_name".
        return new BCRetailer(backgroundColor, logoUrl, merchantName);
    }

    @Override
    public void handleResult(BCRetailer result) {
        this.callback.onResult(result);
    }

    @Override
    public void handleError(Exception e) {
        BCLog.e("BCTokenManager", e.getMessage());
        // An error is logged and handed to the callback through ErrorCallbacks; handleResult is
        // skipped.
        ErrorCallbacks.notifyError(this.callback);
    }
}
