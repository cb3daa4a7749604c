/*
 * Starts a product purchase on the server in the background and copies the returned session,
 * merchant, token, amount and currency onto the machine. The product arrives as the first execute
 * parameter. On success the internal callback is asked for payment. On failure the machine is
 * marked as errored, scanning is reset and a payment-timeout task is posted.
 */
package at.privatra.sdk.bluetooth;

import android.text.TextUtils;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class StartPurchaseTask extends BCBackgroundTask {
    public final BluetoothController manager;
    public final BCVendingMachineImpl machine;

    public StartPurchaseTask(BluetoothController manager, BCVendingMachineImpl machine){
        this.manager = manager;
        this.machine = machine;
    }

    @Override
    public final Object handleBackground(Object... params) throws BCRestBlueBuyStatusRestException,
            BCRestHttpRequestException, JSONException {
        BCVendingMachineProduct product = (BCVendingMachineProduct) params[0];
        VendingMachineClient api = manager.api;
        String currentSessionUuid = machine.sessionUuid;
        int uniqueId = product.getUniqueId();
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("session_uuid", currentSessionUuid);
        // The product id is sent as its decimal string.
        map.put("product_id", "" + uniqueId);
        BCRestRequest request = new BCRestRequest("/api/start_purchase_products", BCRestRequestMethod.POST, null, map);
        BCRestResponse response = api.restTemplate.requestSyncUseUrlParams(request);
        JSONObject json = new JSONObject(response.getResponseBody());
        // isNull is true both for a missing key and for an explicit null, so absent text fields
        // become null and absent numbers become 0.
        String status = !json.isNull("status") ? json.getString("status") : null;
        int errorCode = !json.isNull("error_code") ? json.getInt("error_code") : 0;
        String message = !json.isNull("msg") ? json.getString("msg") : null;
        String sessionUuid = !json.isNull("session_uuid") ? json.getString("session_uuid") : null;
        String merchant = !json.isNull("merchant") ? json.getString("merchant") : null;
        String token = !json.isNull("token") ? json.getString("token") : null;
        int amount = !json.isNull("amount") ? json.getInt("amount") : 0;
        String currency = !json.isNull("currency") ? json.getString("currency") : null;

        // A status other than "ok" throws before the machine is touched, so its earlier state and
        // session stay in place.
        if (!"ok".equals(status)) {
            throw new BCRestBlueBuyStatusRestException(errorCode, message);
        }

        machine.state = BCVendingMachineState.APP_PRODUCT_SELECTED;
        machine.sessionUuid = sessionUuid;
        machine.merchant = merchant;
        machine.token = token;
        machine.amount = amount;
        machine.currency = currency;

        // An empty or missing currency falls back to the translation's default currency.
        if (TextUtils.isEmpty(currency)) {
            machine.currency = manager.providerRepository
                    .getTranslationProvider()
                    .getTranslation()
                    .getCurrencyDefault();
        }

        // A missing or non-positive amount is rebuilt from the product in hundredths; for example,
        // amount 2 and amountDecimal 50 give 250.
        if (machine.amount <= 0) {
            machine.amount = product.getAmount() * 100 + product.getAmountDecimal();
        }

        return null;
    }

    @Override
    public final void handleResult(Object result) {
        BCBluetoothManagerImpl$BCBluetoothManagerCallbackInternal cb = manager.internalCallback;
        if (cb != null) {
            // Passes no exception, whereas CallbackRunnable hands requestPayment its payload as
            // the exception.
            cb.requestPayment(null);
        }
    }

    @Override
    public final void handleError(Exception e) {
        BCLog.e("BCBluetoothManager", "Start purchase products failed.");
        machine.state = BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR;
        manager.resetScanState();
        manager.mainHandler.post(new BluetoothTaskRunnable(this, BluetoothTaskRunnable.TASK_TYPE_PAYMENT_TIMEOUT));
    }
}
