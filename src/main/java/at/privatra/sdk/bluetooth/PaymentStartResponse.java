/*
 * Reads session_uuid, merchant, token, amount and currency from JSON, after the base class has
 * read status, error_code and msg.
 */
package at.privatra.sdk.bluetooth;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentStartResponse extends BluetoothApiResponse {
    public int amount;
    public String currency;
    public String merchant;
    public String sessionUuid;
    public String token;

    public PaymentStartResponse(JSONObject jSONObject) throws JSONException {
        super(jSONObject);
        if (!jSONObject.isNull("session_uuid")) {
            this.sessionUuid = jSONObject.getString("session_uuid");
        }
        if (!jSONObject.isNull("merchant")) {
            this.merchant = jSONObject.getString("merchant");
        }
        if (!jSONObject.isNull("token")) {
            this.token = jSONObject.getString("token");
        }
        // amount is read with getInt, so a missing or null key leaves 0 and a non-numeric value
        // throws JSONException.
        if (!jSONObject.isNull("amount")) {
            this.amount = jSONObject.getInt("amount");
        }
        if (jSONObject.isNull("currency")) {
            return;
        }
        this.currency = jSONObject.getString("currency");
    }
}
