/*
 * Reads session_uuid and payload on top of the status, error_code and msg keys read by the base
 * class.
 */
package at.privatra.sdk.bluetooth;

import org.json.JSONException;
import org.json.JSONObject;

public final class CryptoResponse extends BluetoothApiResponse {
    public String sessionUuid;
    public String payload;

    public CryptoResponse(JSONObject jSONObject) throws JSONException {
        super(jSONObject);
        if (!jSONObject.isNull("session_uuid")) {
            this.sessionUuid = jSONObject.getString("session_uuid");
        }
        // A missing or null payload leaves the field null.
        if (jSONObject.isNull("payload")) {
            return;
        }
        this.payload = jSONObject.getString("payload");
    }
}
