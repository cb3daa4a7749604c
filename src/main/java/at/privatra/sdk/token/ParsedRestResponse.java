/*
 * Reads two strings out of a JSON response body into identifier and certificate, with field names
 * chosen by the type. Type 1 maps "reference" and "id"; every other type maps "cert_uuid" and
 * "cert".
 */
package at.privatra.sdk.token;

import at.privatra.sdk.network.BCRestResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParsedRestResponse {

    public String identifier;
    public String certificate;

    public ParsedRestResponse(BCRestResponse response, int type) throws JSONException {

        switch (type) {
            case 1:
                // A null body leaves both fields null, and isNull also skips keys that are absent
                // or JSON null, so either field may stay null. A body that is not valid JSON
                // throws JSONException.
                if(response.getResponseBody() != null) {
                    JSONObject content = new JSONObject(response.getResponseBody());
                    if(!content.isNull("reference")) {
                        identifier = content.getString("reference");
                    }

                    if(!content.isNull("id")) {
                        certificate = content.getString("id");
                    }
                }
                return;
            default:
                if(response.getResponseBody() != null) {
                    JSONObject content = new JSONObject(response.getResponseBody());
                    if(!content.isNull("cert_uuid")) {
                        identifier = content.getString("cert_uuid");
                    }

                    if(!content.isNull("sdk_host_verification")) {
                        String[] domains = {content.getString("sdk_host_verification")};
                    }

                    if(!content.isNull("cert")) {
                        certificate = content.getString("cert");
                    }
                }
                return;
        }
    }
}
