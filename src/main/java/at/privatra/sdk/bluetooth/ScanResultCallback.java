/*
 * Filters BLE scan results by device name and starts loading each new matching device as a vending
 * machine. A matching device is added once to the helper's found list. When the helper has a
 * controller, a VendingMachineLoadTask then runs for that device on the shared thread pool.
 */
package at.privatra.sdk.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import at.privatra.sdk.core.BCBackgroundTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class ScanResultCallback extends ScanCallback {
    public final BluetoothHelper scanner;

    public ScanResultCallback(BluetoothHelper scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);

        BluetoothDevice device = result.getDevice();
        int rssi = result.getRssi();

        String myDeviceName = device.getName();
        Locale locale = Locale.US;
        // The message is built before the null check, so devices without a name are logged as
        // 'null'.
        String message = "Found BLE device with name '" + myDeviceName + "' and rssi '" + rssi + "'";
        scanner.scanLogger.addLap(message);
        BCLog.d("BluetoothHelper",
                "Found BLE device with name '" + myDeviceName + "' and rssi '" + rssi + "'");
        if (myDeviceName != null) {
            // Lower-casing with Locale.US keeps the matching independent of the user's locale. For
            // example, "BB-01" becomes "bb-01", which matches and sets bbPrefix, while "BF7"
            // matches without it.
            String lowSpeed = myDeviceName.toLowerCase(locale);
            
            if (lowSpeed.contains("BLUEBUY".toLowerCase(locale)) ||
                    lowSpeed.startsWith("BF".toLowerCase(locale)) ||
                    lowSpeed.startsWith("BB".toLowerCase(locale))) {

                ArrayList<FoundDevice> foundDevices = scanner.foundDevices;
                Iterator<FoundDevice> iterator = foundDevices.iterator();
                // Add the device only if it has not been seen before
                do {
                    // Reaching the end of the list without finding an equal device means the
                    // device is new; an empty list lands here at once.
                    if (!iterator.hasNext()) {
                        boolean bbPrefix = lowSpeed.startsWith("BB".toLowerCase(Locale.US));
                        FoundDevice foundDevice = new FoundDevice();
                        foundDevice.device = device;
                        foundDevice.rssi = rssi;
                        foundDevice.bbPrefix = bbPrefix;
                        foundDevices.add(foundDevice);
                        BluetoothController manager = scanner.manager;
                        if (manager != null) {
                            ArrayList<FoundDevice> connDevice = new ArrayList();
                            connDevice.add(foundDevice);
                            // Only the new device is passed, in a one-element list, so devices
                            // found earlier are not loaded again.
                            new VendingMachineLoadTask(manager, connDevice, false).executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR(),
                                    new Void[0]);
                        }
                        return;
                    }
                } while (!(iterator.next()).device.equals(device));
            }
        }
    }
}
