/*
 * Coordinates the Bluetooth vending flow. init supplies the context, environment and provider
 * repository. Scans start and stop through a BluetoothHelper and a VendingMachineClient, both
 * created on first need. The controller also keeps the list of machines found in the current scan.
 * Disconnect and failure handlers look a machine up by address, set its state, cancel pending
 * timeouts and report to the internal callback, either directly or through a CallbackRunnable
 * posted on the main handler. The purchase tasks in this package read its api, scanner, handlers
 * and repository, so those must exist before the tasks run.
 */
package at.privatra.sdk.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import at.privatra.sdk.bluecodesdk.R;
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository;
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepositoryKt;
import at.privatra.sdk.bluetooth.BCBluetoothManager.Environment;
import at.privatra.sdk.core.Logger;

import java.util.ArrayList;

public final class BluetoothController implements BCBluetoothManager {
    public Context context;
    public boolean initialized;
    public BCBluetoothManagerImpl$BCBluetoothManagerCallbackInternal internalCallback;
    public BluetoothHelper scanner;
    public VendingMachineClient api;
    public BCBluetoothManagerCallback callback;
    /**
     * Machines found in the current scan, read as BCVendingMachineImpl by findVendingMachine;
     * emptied each time a scan starts.
     */
    public ArrayList foundDevices = new ArrayList();
    public Handler mainHandler;
    public Handler timeoutHandler;
    public Environment environment;
    public boolean scanning;
    public String stagingUrl;

    public ProviderRepository providerRepository;

    public DhKeyPair keyPair;
    public byte[] key;

    /**
     * Any status other than exactly "ok", including null, is raised as an exception carrying the
     * server's error code and message.
     */
    public static void checkResponseStatus(BluetoothApiResponse response) throws BCRestBlueBuyStatusRestException {
        if (!"ok".equals(response.status)) {
            throw new BCRestBlueBuyStatusRestException(response.errorCode, response.message);
        }
    }

    /**
     * Linear search on the device's address string; returns null when no listed machine has that
     * address, for example after a new scan cleared the list.
     */
    public final BCVendingMachineImpl findVendingMachine(BluetoothDevice device) {
        for (BCVendingMachine machine : (ArrayList<BCVendingMachine>) foundDevices) {
            BCVendingMachineImpl vendingMachine = (BCVendingMachineImpl) machine;
            if (vendingMachine.device.getAddress().compareTo(device.getAddress()) == 0) {
                return vendingMachine;
            }
        }
        return null;
    }

    /**
     * Cancels every pending timeout first, then drops the scanner's connection; each step is
     * skipped when its handler or scanner is null.
     */
    public final void resetScanState() {
        cancelScheduledTasks();
        if (scanner != null) {
            scanner.disconnect();
        }
    }

    /**
     * Treats the disconnect as a failure: the machine is marked as errored, scan state is reset,
     * and a kind-0 CallbackRunnable on the main handler reports a connect error. Devices not in
     * the found list are ignored.
     */
    public final void handleDeviceDisconnect(BluetoothDevice device) {
        BCVendingMachineImpl vendingMachine = findVendingMachine(device);
        if (vendingMachine != null) {
            vendingMachine.state = BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR;
            resetScanState();
            mainHandler.post(new CallbackRunnable(this, vendingMachine, 0));
        }
    }

    public final void handleGattDisconnect(BluetoothGatt gatt) {
        BCVendingMachineImpl vendingMachine = findVendingMachine(gatt.getDevice());
        if (vendingMachine != null) {
            BCLog.d("BCBluetoothManager", "Disconnected from vending machine '" + vendingMachine.getName() + "'.");
            // A machine that had finished vending is expected to disconnect, so the disconnect
            // callback is only sent when the state was not VENDING_COMPLETE.
            boolean completed = vendingMachine.state == BCVendingMachineState.VENDING_COMPLETE;
            vendingMachine.state = BCVendingMachineState.NOT_CONNECTED;

            if (!completed) {
                mainHandler.post(new CallbackRunnable(this, vendingMachine, 1));
            }
        }
    }

    /**
     * Clears the scanning flag, so a later stopScanForVendingMachines does nothing, then reports a
     * connect error with no machine attached.
     */
    public final void notifyBluetoothUnavailable() {
        scanning = false;
        BCBluetoothManagerImpl$BCBluetoothManagerCallbackInternal cb = internalCallback;
        if (cb != null) {
            cb.didConnectToVendingMachine(null, new VendingMachineException(ProviderRepositoryKt.getString(providerRepository, new VendingStringKey(0))));
        }
    }

    public final void cancelScheduledTasks() {
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final boolean hardwareSupportsBluetooth() {
        // Returns false until init has supplied a context, and startScanForVendingMachines then
        // reports Bluetooth as unavailable.
        return context != null && context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le");
    }

    @Override
    public final boolean userGrantedBluetoothPermission() {
        return BluetoothHelper.checkPermissions(context, null);
    }

    @Override
    public final String[] getBluetoothPermissions() {
        // API level 31 (Android 12) and above get the newer scan permission set; older versions
        // get the legacy set.
        return Build.VERSION.SDK_INT >= 31 ? BluetoothHelper.SCAN_PERMISSIONS : BluetoothHelper.LEGACY_PERMISSIONS;
    }

    /**
     * Does the same cleanup as handleDeviceDisconnect, but the callback runs directly on the
     * calling thread instead of being posted to the main handler.
     */
    public final void handleConnectionFailure(BCVendingMachineImpl vendingMachine) {
        vendingMachine.state = BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR;
        resetScanState();
        BCBluetoothManagerImpl$BCBluetoothManagerCallbackInternal cb = internalCallback;
        if (cb != null) {
            cb.didConnectToVendingMachine(vendingMachine, new VendingMachineException(ProviderRepositoryKt.getString(providerRepository, new VendingStringKey(0))));
        }
    }

    @Override
    public final void init(Context context, Environment environment, String stagingUrl, ProviderRepository providerRepository) {
        // The first call alone sets the context, environment, repository and logger; later calls
        // only update the staging URL and, if the REST client exists, its root URL.
        if (!initialized) {
            initialized = true;
            this.context = context;
            this.environment = environment;
            this.providerRepository = providerRepository;

            Logger logger = new Logger();
            logger.setLogLevel(environment.getLogLevel());
            BCLog.setLogger(logger);
        }

        this.stagingUrl = stagingUrl;

        VendingMachineClient client = api;
        if (client != null) {

            Context appContext = this.context;
            Environment currentEnvironment = this.environment;
            String url = currentEnvironment.getRestRootUrl(appContext);

            // In staging with a non-empty override, the staging base endpoint inside the default
            // root URL is replaced by the override.
            if (currentEnvironment == BCBluetoothManager.Environment.STAGING && stagingUrl != null && stagingUrl.length() > 0) {
                url = url.replace(appContext.getString(R.string.privatra_sdk_bluetooth_base_endpoint_staging), stagingUrl);
            }

            client.restTemplate.setRootUrl(url);
        }
    }

    @Override
    public final void setCallback(BCBluetoothManagerCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void startScanForVendingMachines() {
        if (!hardwareSupportsBluetooth()) {
            notifyBluetoothUnavailable();
            return;
        }

        if (scanner == null) {
            scanner = new BluetoothHelper(context, this);
        }

        if (api == null) {
            api = new VendingMachineClient(context, environment, stagingUrl);
        }

        resetScanState();
        scanning = true;
        foundDevices.clear();
        scanner.scan(true);
    }

    @Override
    public final void stopScanForVendingMachines() {
        // Acts only while a scan is marked as running, so repeated calls do nothing.
        if (scanning) {
            scanning = false;

            if (scanner == null) {
                scanner = new BluetoothHelper(context, this);
            }

            if (api == null) {
                api = new VendingMachineClient(context, environment, stagingUrl);
            }

            scanner.scan(false);
        }
    }
}
