/*
 * Turns scanned BLE devices into vending machine entries on a background thread and adds new ones
 * to the controller's shared foundDevices list. Devices flagged bbPrefix are built locally, others
 * are looked up by name through the REST client, and a failed lookup skips that device.
 * handleBackground returns whether any entry was added, and handleResult then reports either the
 * whole list or only the newest machine.
 */
package at.privatra.sdk.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.util.Base64;

import at.privatra.sdk.core.BCBackgroundTask;

import java.util.ArrayList;

public final class VendingMachineLoadTask extends BCBackgroundTask {

    /**
     * Raw list of FoundDevice; when null or empty, nothing is added and the result is false.
     */
    public final ArrayList devices;
    public final BluetoothController manager;
    public final boolean notifyWhenDone;

    public VendingMachineLoadTask(BluetoothController manager, ArrayList list, boolean notifyWhenDone) {
        super();
        this.manager = manager;
        this.devices = list;
        this.notifyWhenDone = notifyWhenDone;
    }

    @Override
    public final Object handleBackground(Object[] params) {
        int count = 0;
        if (this.devices != null && this.devices.size() > 0) {
            BCLog.d("BCBluetoothManager", "Loading vending machine information via REST for " + this.devices.size() + " devices.");
            for (Object obj : this.devices) {
                FoundDevice device = (FoundDevice) obj;
                boolean prefix = device.bbPrefix;
                int rssi = device.rssi;
                BluetoothDevice device2 = device.device;
                BCVendingMachineImpl m = null;
                // Prefixed devices need no network call. The name keeps what follows the first two
                // characters, so "ABM12" becomes "M12", and errorCode holds the scan RSSI.
                if (prefix) {
                    m = new BCVendingMachineImpl();
                    m.device = device2;
                    m.errorCode = rssi;
                    m.encryptionKey = BCBluetoothPayloadUtil.buildMessageFrame(BCBluetoothPayloadUtil.MessageID.DISCONNECT, null, false);
                    m.active = true;
                    // the machine name follows a two-character prefix
                    m.name = device2.getName().substring(2);
                } else {
                    // The catch is per device, so one failed lookup leaves m null for that device
                    // and the loop goes on.
                    try {
                        BluetoothController manager = this.manager;
                        VendingMachineResponse response = manager.api.getVendingMachine(device2.getName());
                        manager.checkResponseStatus(response);
                        m = response.vendingMachine;
                        m.device = device2;
                        m.errorCode = rssi;
                        if (response.detail != null) {
                            m.encryptionKey = Base64.decode(response.detail, Base64.DEFAULT);
                        }
                        if (response.reference != null) {
                            m.publicKey = Base64.decode(response.reference, Base64.DEFAULT);
                        }
                    } catch (Exception e) {
                        BCLog.e("BCBluetoothManager", "Error while loading information for vending machine.");
                    }
                }
                if (m != null) {
                    // A machine whose device name already appears in the list is skipped, and the
                    // existing entry keeps its state.
                    boolean added = true;
                    for (Object obj3 : this.manager.foundDevices) {
                        if (((BCVendingMachineImpl) ((BCVendingMachine) obj3)).device.getName().compareTo(m.device.getName()) == 0) {
                            added = false;
                            break;
                        }
                    }
                    if (added) {
                        m.state = BCVendingMachineState.NOT_CONNECTED;
                        this.manager.foundDevices.add(m);
                        count++;
                    }
                }
            }
        }
        // For three devices of which two are already known, count is 1 and the result is true.
        return count > 0;
    }

    @Override
    public final void handleError(Exception e) {
        // The notifier runs on the main handler and reports only when notifyWhenDone is set.
        manager.mainHandler.post(new ScanFinishNotifier(this, e));
    }

    /**
     * With notifyWhenDone, the full list is reported with a null error even when nothing was
     * added. Otherwise the last list element is reported only if this run added something; add
     * appends, so that is the newest machine.
     */
    @Override
    public final void handleResult(Object result) {
        final BCBluetoothManager.BCBluetoothManagerCallback callback = this.manager.callback;
        if (callback != null) {
            if (notifyWhenDone) {
                callback.didFinishScanForVendingMachines(this.manager.foundDevices, null);
            } else if (((Boolean) result).booleanValue() && this.manager.foundDevices.size() > 0) {
                final BCBluetoothManager.BCBluetoothManagerCallback callback2 = this.manager.callback;
                callback2.didFindVendingMachine((BCVendingMachine) this.manager.foundDevices.get(this.manager.foundDevices.size() - 1));
            }
        }
    }
}
