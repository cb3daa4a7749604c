/*
 * Talks to a vending-machine REST service. The constructor builds a BCRestTemplate for the chosen
 * environment and fixes its root URL once, and both request methods then reuse that template
 * synchronously. getVendingMachine looks a machine up by its BLE SSID and turns the JSON reply
 * into a VendingMachineResponse that may carry a BCVendingMachineImpl. initializePayment sends a
 * session token and a serialized payload and wraps the reply in a PaymentStartResponse. Both calls
 * block the calling thread, and HTTP or parse failures reach the caller as
 * BCRestHttpRequestException or JSONException.
 */
package at.privatra.sdk.bluetooth;

import android.content.Context;

import at.privatra.sdk.bluecodesdk.R;
import at.privatra.sdk.core.BCDateTimeUtil;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;
import at.privatra.sdk.network.BCRestTemplate;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class VendingMachineClient {

    public final BCRestTemplate restTemplate;

    public VendingMachineClient(Context context, BCBluetoothManager.Environment environment, String stagingBaseUrl) {
        // The Bluetooth environment is mapped to the REST environment by constant name, so both
        // enums must declare the same names or valueOf throws IllegalArgumentException.
        restTemplate = BCRestTemplate.Builder.INSTANCE.create(BCRestTemplate.Environment.valueOf(environment.name()));

        String baseUrl = environment.getRestRootUrl(context);
        // The override applies only in STAGING and only when it is non-empty. replace swaps every
        // occurrence of the staging endpoint resource inside the root URL, and the URL stays
        // unchanged when that text is absent.
        if (environment == BCBluetoothManager.Environment.STAGING && stagingBaseUrl != null && stagingBaseUrl.length() > 0) {
            baseUrl = baseUrl.replace(context.getString(R.string.privatra_sdk_bluetooth_base_endpoint_staging), stagingBaseUrl);
        }
        restTemplate.setRootUrl(baseUrl);
    }

    /**
     * Request BLE machine information.
     *
     * @param ssid BLE SSID of the machine
     * @return the parsed vending machine response
     * @throws BCRestHttpRequestException on HTTP error and for any other error that occurs during communication between client and server
     */
    public final VendingMachineResponse getVendingMachine(String ssid) throws BCRestHttpRequestException, JSONException {
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("ble_ssid", ssid);

        // Blocks until the service answers; the SSID travels as the ble_ssid URL parameter.
        final BCRestResponse response = this.restTemplate.requestSyncUseUrlParams(
                new BCRestRequest("/api/get_vending_machine", BCRestRequestMethod.GET, null, params));

        JSONObject jsonObject = new JSONObject(response.getResponseBody());
        VendingMachineResponse result = new VendingMachineResponse(jsonObject);

        // org.json's isNull is true both for a missing key and for a JSON null, so either case
        // leaves result.vendingMachine unset.
        if (!jsonObject.isNull("vending_machine")) {
            JSONObject machineJson = jsonObject.getJSONObject("vending_machine");

            BCVendingMachineImpl machine = new BCVendingMachineImpl();

            // Each optional field is copied only when present and non-null. getInt and getString
            // still throw JSONException when the value has the wrong type, which aborts the whole
            // lookup.
            if (!machineJson.isNull("id")) {
                machine.uniqueId = machineJson.getInt("id");
            }
            if (!machineJson.isNull("name")) {
                machine.name = machineJson.getString("name");
            } else {
                // Name fallback: a machine without a name that was looked up with ssid "VM-12" is
                // named "VM-12"; with a null ssid it is named "Unnamed".
                machine.name = ssid != null ? ssid : "Unnamed";
            }
            if (!machineJson.isNull("created_at")) {
                machine.createdAt = BCDateTimeUtil.INSTANCE.dateFromString(machineJson.getString("created_at"), BCDateTimeUtil.INSTANCE.getDATE_FORMAT_LONG());
            }
            if (!machineJson.isNull("updated_at")) {
                machine.expiresAt = BCDateTimeUtil.INSTANCE.dateFromString(machineJson.getString("updated_at"), BCDateTimeUtil.INSTANCE.getDATE_FORMAT_LONG());
            }
            if (!machineJson.isNull("merchant_id")) {
                machine.retryCount = machineJson.getInt("merchant_id");
            }
            if (!machineJson.isNull("branch")) {
                machine.location = machineJson.getString("branch");
            }

            result.vendingMachine = machine;
        }

        // payload and abort_payload are copied as strings only when present, otherwise detail and
        // reference keep their defaults.
        if (!jsonObject.isNull("payload")) {
            result.detail = jsonObject.getString("payload");
        }

        if (!jsonObject.isNull("abort_payload")) {
            result.reference = jsonObject.getString("abort_payload");
        }

        return result;
    }

    /**
     * Initiate payment
     */
    public final PaymentStartResponse initializePayment(String token, String serialized) throws BCRestHttpRequestException, JSONException {

        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("session_uuid", token);
        params.put("payload", serialized);
        // Built like the lookup request: parameters go through requestSyncUseUrlParams, in the
        // insertion order kept by the LinkedHashMap.
        final BCRestRequest request = new BCRestRequest(
                "/api/initialize_payment", BCRestRequestMethod.POST, null, params);
        final BCRestResponse response = this.restTemplate.requestSyncUseUrlParams(request);

        JSONObject jsonObject = new JSONObject(response.getResponseBody());
        return new PaymentStartResponse(jsonObject);
    }
}
