/*
 * Finishes a purchase on the server in the background and sends the server's reply to the machine
 * over Bluetooth. It posts the session, token and barcode and checks the reply's status. It then
 * rearms a 60-second connection timeout on the controller and marks the machine as paid. On
 * failure the machine is marked as errored and the controller's scan state is reset.
 */
package at.privatra.sdk.bluetooth;

import android.util.Base64;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class FinalizePaymentTask extends BCBackgroundTask {
    public final String barcode;
    public final BluetoothController manager;
    public final BCVendingMachineImpl machine;
    public final String token;

    public FinalizePaymentTask(BluetoothController manager, BCVendingMachineImpl machine,
                               String token, String barcode) {
        this.manager = manager;
        this.machine = machine;
        this.token = token;
        this.barcode = barcode;
    }

    @Override
    public final Object handleBackground(Object... params) throws BCRestBlueBuyStatusRestException,
            BCRestHttpRequestException, JSONException {
        CryptoResponse result;

        // Machines in PRODUCT_SELECTED use finalize_payment. Every other state, such as
        // APP_PRODUCT_SELECTED set by StartPurchaseTask, uses finalize_purchase_products with the
        // same three parameters.
        if (machine.state == BCVendingMachineState.PRODUCT_SELECTED) {
            VendingMachineClient api = manager.api;
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("session_uuid", machine.sessionUuid);
            map.put("token", token);
            map.put("barcode", barcode);
            BCRestRequest request = new BCRestRequest("/api/finalize_payment", BCRestRequestMethod.POST, null, map);
            BCRestResponse response = api.restTemplate.requestSyncUseUrlParams(request);
            result = new CryptoResponse(new JSONObject(response.getResponseBody()));
        } else {
            VendingMachineClient api = manager.api;
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("session_uuid", machine.sessionUuid);
            map.put("token", token);
            map.put("barcode", barcode);
            BCRestRequest request = new BCRestRequest("/api/finalize_purchase_products", BCRestRequestMethod.POST, null,
                    map);
            BCRestResponse response = api.restTemplate.requestSyncUseUrlParams(request);
            result = new CryptoResponse(new JSONObject(response.getResponseBody()));
        }

        // Throws if the reply's status is not "ok", so no timeout, state or session below is
        // changed.
        manager.checkResponseStatus(result);

        // Older timeouts are cancelled first, so only this new 60000 ms (one minute) connection
        // timeout stays pending.
        manager.cancelScheduledTasks();
        manager.timeoutHandler.postDelayed(new BluetoothTaskRunnable(manager, BluetoothTaskRunnable.TASK_TYPE_CONNECTION_TIMEOUT), 60000L);
        machine.state = BCVendingMachineState.PAYMENT_DONE;
        machine.sessionUuid = result.sessionUuid;
        // The Base64 payload is decoded twice: one copy is kept on the machine and the other goes
        // to the scanner to be sent to the device.
        machine.publicKey = Base64.decode(result.payload, Base64.DEFAULT);
        manager.scanner.sendPayload(Base64.decode(result.payload, Base64.DEFAULT));

        return null;
    }

    @Override
    public final void handleResult(Object result) {}

    @Override
    public final void handleError(Exception e) {
        BCLog.e("BCBluetoothManager", "Could not finalize payment.");
        // Records the failure and resets scanning before posting the no-payment task to the main
        // handler.
        machine.state = BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR;
        manager.resetScanState();
        manager.mainHandler.post(new BluetoothTaskRunnable(this, BluetoothTaskRunnable.TASK_TYPE_NO_PAYMENT));
    }
}
