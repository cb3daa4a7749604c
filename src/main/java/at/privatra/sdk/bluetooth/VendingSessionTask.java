/*
 * Runs one of two REST calls for a vending session on a background thread. actionType 0 starts a
 * session for the machine's BLE name, and any other value ends the session named by
 * machine.sessionUuid. Both send payload Base64-encoded as URL parameters, parse a JSON reply, and
 * throw BCRestBlueBuyStatusRestException unless status is "ok". Success moves machine.state
 * forward. handleError moves the machine to NOT_CONNECTED_DUE_TO_ERROR and reports through the
 * controller's internal callback.
 */
package at.privatra.sdk.bluetooth;

import android.util.Base64;

import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepositoryKt;
import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VendingSessionTask extends BCBackgroundTask {

    public final BluetoothController manager;
    public final byte[] payload;
    public final BCVendingMachineImpl machine;
    /**
     * 0 starts a session, and any other value ends one, in all three overridden methods.
     */
    public final int actionType;

    public VendingSessionTask(BluetoothController manager, BCVendingMachineImpl machine, byte[] payload, int actionType) {
        this.manager = manager;
        this.machine = machine;
        this.payload = payload;
        this.actionType = actionType;
    }

    @Override
    public final Object handleBackground(Object[] params) throws BCRestBlueBuyStatusRestException,
            BCRestHttpRequestException, JSONException {
        switch (actionType) {
            case 0:
                {
                    // Base64.DEFAULT breaks lines every 76 characters and ends with a newline, and
                    // the text is sent that way.
                    final String payload = Base64.encodeToString(this.payload, Base64.DEFAULT);
                    final BCVendingMachineImpl machine = this.machine;
                    BluetoothController manager = this.manager;
                    VendingMachineClient api = manager.api;
                    String s = machine.device.getName();

                    // starting the session
                    LinkedHashMap<String, Object> requestParams = new LinkedHashMap<>();
                    requestParams.put("ble_ssid", s);
                    requestParams.put("payload", payload);
                    BCRestRequest request = new BCRestRequest("/api/start_session", BCRestRequestMethod.POST, null, requestParams);
                    BCRestResponse response = api.restTemplate.requestSyncUseUrlParams(request);
                    // A body that is not JSON throws JSONException out of this method.
                    JSONObject json = new JSONObject(response.getResponseBody());
                    // Missing or null fields fall back: status to null, which fails the "ok"
                    // check, error_code to 0, and msg and session_uuid to null.
                    String status = !json.isNull("status") ? json.getString("status") : null;
                    int errorCode = !json.isNull("error_code") ? json.getInt("error_code") : 0;
                    String message = !json.isNull("msg") ? json.getString("msg") : null;
                    final String sessionUuid = !json.isNull("session_uuid") ? json.getString("session_uuid") : null;
                    ArrayList products;
                    if (!json.isNull("products")) {
                        // Products are parsed before the status check. Absent product fields keep
                        // their defaults, and euro and euro_cent stay separate integers, so 1 and
                        // 50 give amount 1 and amountDecimal 50.
                        products = new ArrayList<>();
                        JSONArray productsJson = json.getJSONArray("products");
                        for (int i = 0; i < productsJson.length(); i++) {
                            JSONObject productJson = productsJson.getJSONObject(i);
                            BCVendingMachineProductImpl product = new BCVendingMachineProductImpl();
                            if (!productJson.isNull("id")) {
                                product.uniqueId = productJson.getInt("id");
                            }
                            if (!productJson.isNull("name")) {
                                product.name = productJson.getString("name");
                            }
                            if (!productJson.isNull("euro")) {
                                product.amount = productJson.getInt("euro");
                            }
                            if (!productJson.isNull("euro_cent")) {
                                product.amountDecimal = productJson.getInt("euro_cent");
                            }
                            if (!productJson.isNull("image_url")) {
                                product.imageUrl = productJson.getString("image_url");
                            }
                            products.add(product);
                        }
                    } else {
                        products = null;
                    }

                    // checking the request status
                    if (!"ok".equals(status)) {
                        // The server's error code and message are carried in the exception so
                        // handleError can pass them on unchanged.
                        throw new BCRestBlueBuyStatusRestException(errorCode, message);
                    }
                    // Pending timeout tasks are cancelled on any "ok" reply, even when the session
                    // data is then discarded below.
                    manager.cancelScheduledTasks();
                    // Session data is stored only if the machine is still CONNECTED. Otherwise
                    // nothing changes, and handleResult finds no SESSION_STARTED state and reports
                    // nothing.
                    if (machine.state == BCVendingMachineState.CONNECTED) {
                        machine.sessionUuid = sessionUuid;
                        // The product list is replaced, not merged, and stays empty when the reply
                        // had no products.
                        machine.products = new ArrayList<>();
                        if (products != null) {
                            machine.products.addAll(products);
                        }
                        machine.state = BCVendingMachineState.SESSION_STARTED;
                        return null;
                    }
                    return null;
                }
            default:
                {
                    BluetoothController manager = this.manager;
                    VendingMachineClient api = manager.api;
                    BCVendingMachineImpl machine = this.machine;
                    // Set by a successful start call through this same task type.
                    String sessionUuid = machine.sessionUuid;
                    String b64Payload = Base64.encodeToString(this.payload, Base64.DEFAULT);

                    // ending the session and retrieving the payload for the vending machine
                    LinkedHashMap<String, Object> requestParams = new LinkedHashMap<>();
                    requestParams.put("session_uuid", sessionUuid);
                    requestParams.put("payload", b64Payload);
                    BCRestRequest request = new BCRestRequest("/api/end_session", BCRestRequestMethod.POST, null, requestParams);
                    BCRestResponse response = api.restTemplate.requestSyncUseUrlParams(request);
                    JSONObject json = new JSONObject(response.getResponseBody());
                    String status = !json.isNull("status") ? json.getString("status") : null;
                    int errorCode = !json.isNull("error_code") ? json.getInt("error_code") : 0;
                    String message = !json.isNull("msg") ? json.getString("msg") : null;
                    String payloadResponse = !json.isNull("payload") ? json.getString("payload") : null;

                    // checking the request status
                    if (!"ok".equals(status)) {
                        throw new BCRestBlueBuyStatusRestException(errorCode, message);
                    }
                    manager.cancelScheduledTasks();
                    // Success is reported as didDropProduct with a null error, but only when
                    // payment had been done.
                    if (machine.state == BCVendingMachineState.PAYMENT_DONE) {
                        final BCBluetoothManagerImpl$BCBluetoothManagerCallbackInternal internalCallback = manager.internalCallback;
                        if (internalCallback != null) {
                            internalCallback.didDropProduct(null);
                        }
                    }

                    // Set whatever the earlier state was, before the machine payload is written
                    // over BLE.
                    machine.state = BCVendingMachineState.VENDING_COMPLETE;
                    // The decoded reply payload is stored on the machine and sent to it through
                    // the helper's chunked sendPayload.
                    byte[] decodedPayload = Base64.decode(payloadResponse, Base64.DEFAULT);
                    machine.publicKey = decodedPayload;
                    manager.scanner.sendPayload(machine.publicKey);
                    return null;
                }
        }
    }

    /**
     * A failed start marks the machine as failed and resets the scan. A server status exception is
     * passed on as it is, and any other exception is replaced by a localized generic error.
     */
    @Override
    public final void handleError(Exception e) {
        switch (actionType) {
            case 0:
                {
                    BCLog.e("BCBluetoothManager", "Could not start session with vending machine.");
                    machine.state = BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR;
                    BluetoothController manager = this.manager;
                    manager.resetScanState();
                    if (manager.internalCallback != null) {
                        if (!(e instanceof BCRestBlueBuyStatusRestException)) {
                            e = new VendingMachineException(ProviderRepositoryKt.getString(manager.providerRepository, new VendingStringKey(0)));
                        }
                        manager.internalCallback.didConnectToVendingMachine(this.machine, e);
                    }
                    break;
                }
            default:
                {
                    BCLog.e("BCBluetoothManager", "Could not end session.");
                    BluetoothController manager = this.manager;
                    manager.cancelScheduledTasks();
                    // Read before the state is overwritten, since the check needs the old state to
                    // decide whether a failed drop must be reported.
                    boolean paymentDone = machine.state == BCVendingMachineState.PAYMENT_DONE;
                    machine.state = BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR;
                    manager.resetScanState();
                    if (paymentDone) {
                        final BCBluetoothManagerImpl$BCBluetoothManagerCallbackInternal internalCallback = manager.internalCallback;
                        if (internalCallback != null) {
                            internalCallback.didDropProduct(new VendingMachineException(ProviderRepositoryKt.getString(manager.providerRepository, new VendingStringKey(7))));
                        }
                    }
                    break;
                }
        }
    }

    /**
     * After a successful start, a machine still in SESSION_STARTED moves to APP_PRODUCT_SELECTION
     * and is reported as connected. With no internal callback the state stays SESSION_STARTED. The
     * end call reports from the background step, so it does nothing here.
     */
    @Override
    public final void handleResult(Object result) {
        switch (actionType) {
            case 0:
                {
                    final BCBluetoothManagerImpl$BCBluetoothManagerCallbackInternal internalCallback = this.manager.internalCallback;
                    if (internalCallback != null) {
                        final BCVendingMachineImpl machine = this.machine;
                        if (machine.state == BCVendingMachineState.SESSION_STARTED) {
                            machine.state = BCVendingMachineState.APP_PRODUCT_SELECTION;
                            internalCallback.didConnectToVendingMachine(machine, null);
                        }
                    }
                    break;
                }
            default:
                break;
        }
    }
}
