/*
 * Base for Bluetooth API responses; it reads the shared status, error_code and msg keys from a
 * JSON object.
 */
package at.privatra.sdk.bluetooth;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BluetoothApiResponse {
    public String status;
    public int errorCode;
    public String message;

    public BluetoothApiResponse(JSONObject jSONObject) throws JSONException {
        // Each key is read only when present and not null. A missing key leaves null for the
        // strings and 0 for errorCode.
        if (!jSONObject.isNull("status")) {
            this.status = jSONObject.getString("status");
        }
        if (!jSONObject.isNull("error_code")) {
            this.errorCode = jSONObject.getInt("error_code");
        }
        if (!jSONObject.isNull("msg")) {
            this.message = jSONObject.getString("msg");
        }
    }
}
