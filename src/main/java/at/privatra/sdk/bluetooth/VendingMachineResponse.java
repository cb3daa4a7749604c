/*
 * Its JSON constructor reads only the base fields, so vendingMachine, detail and reference keep
 * their defaults.
 */
package at.privatra.sdk.bluetooth;

import org.json.JSONException;
import org.json.JSONObject;

public final class VendingMachineResponse extends BluetoothApiResponse {
    public BCVendingMachineImpl vendingMachine;
    public String detail;
    public String reference;

    public VendingMachineResponse(JSONObject jSONObject) throws JSONException {
        super(jSONObject);
    }
}
