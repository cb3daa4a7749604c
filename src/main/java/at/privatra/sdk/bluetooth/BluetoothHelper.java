/*
 * Drives a BLE link to vending machines. It scans for advertising devices, opens a GATT
 * connection, and writes payloads to one fixed service characteristic in pieces of at most
 * FRAG_SIZE bytes. scan(true) checks permissions and the adapter, arms a ten-second stop timer and
 * starts the scanner. stopScan hands a copy of foundDevices to a VendingMachineLoadTask on the
 * background pool. sendPayload loads pendingData and writes the first piece, and each further
 * writeChunk call sends the next piece. The gatt, pendingData and connectionState fields are
 * shared per connection and are reset by disconnect.
 */
package at.privatra.sdk.bluetooth;

import android.Manifest.permission;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import at.privatra.sdk.core.BCBackgroundTask;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

public final class BluetoothHelper {
    private final static String LOG_TAG = "BluetoothHelper";
    public final Context context;
    /**
     * Checked by checkPermissions on releases below Android 12 (API level S).
     */
    public final static String[] LEGACY_PERMISSIONS = new String[]{
            permission.BLUETOOTH,
            permission.BLUETOOTH_ADMIN,
            permission.ACCESS_FINE_LOCATION
    };
    /**
     * Checked instead of LEGACY_PERMISSIONS from API level S on.
     */
    public final static String[] SCAN_PERMISSIONS = new String[]{
            permission.BLUETOOTH_CONNECT,
            permission.BLUETOOTH_SCAN
    };

    public final BluetoothAdapter adapter;
    /**
     * Not final because scan(true) fetches it again when it is null, for example when the adapter
     * was off at construction.
     */
    public BluetoothLeScanner scanner;
    public final ScanResultCallback scanCallback;
    public final BluetoothGattEventHandler gattCallback;

    public final BluetoothController manager;
    /**
     * Cleared when a new scan starts and copied, not shared, when the scan stops.
     */
    public final ArrayList<FoundDevice> foundDevices = new ArrayList<>();

    /**
     * The no-argument Handler binds to the current thread's Looper, so the helper must be built on
     * a thread that has one, usually the main thread.
     */
    public final Handler timeoutHandler;
    public final Handler handler;

    // Payloads that do not fit in one write are sent to the characteristic in FRAG_SIZE pieces.
    private static final int FRAG_SIZE = 20;
    /**
     * Bytes of the current payload not yet written; writeChunk sets it to null when it takes the
     * last piece.
     */
    public byte[] pendingData;
    public BluetoothGatt gatt;
    public BluetoothGattCharacteristic writeCharacteristic;
    /**
     * Set by connect and sent by disconnect before closing; sendPayload drops it when the device
     * turns out to be incompatible.
     */
    public byte[] queuedPayload;

    /**
     * Written inside synchronized blocks on this helper, in scan and stopScan, but read without
     * the lock.
     */
    public boolean scanning;

    public final LapTimer scanLogger = new LapTimer("scanDevice");
    public final LapTimer connectLogger = new LapTimer("connectDevice");
    public final LapTimer processLogger= new LapTimer("processData");


    // Service Uuids
    static final String BB_SERVICE_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";
    static final String BB_CHARACTERISTIC_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";

    /**
     * Full payload last passed to sendPayload, kept after pendingData has been used up.
     */
    public byte[] lastPayload;
    public byte[] responseBuffer;

    // Helper flags for handling the different connection states
    static final int BCBluetoothConnectionStateDisconnected = 1;
    static final int BCBluetoothConnectionStateConnecting = 2;
    /**
     * sendPayload sets this after its own call to disconnect, so an incompatible device leaves the
     * state at Error rather than Disconnected.
     */
    static final int BCBluetoothConnectionStateError = 5;
    // State of the GATT connection
    public int connectionState = BCBluetoothConnectionStateDisconnected;
    // Set while a queued payload is being sent instead of disconnecting right away.

    public boolean disconnectPending;


    /**
     * The adapter comes from the system BluetoothManager. getBluetoothLeScanner returns null while
     * Bluetooth is off, which is why scan(true) may fetch it again. Both callbacks receive this
     * helper.
     */
    public BluetoothHelper(Context context, BluetoothController manager) {
        this.context = context;
        this.manager = manager;

        timeoutHandler = new Handler();
        handler = new Handler();

        final BluetoothManager btManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = btManager.getAdapter();

        this.scanner = adapter.getBluetoothLeScanner();

        scanCallback = new ScanResultCallback(this);
        gattCallback = new BluetoothGattEventHandler(this);

    }

    /**
     * With a queued payload, the first call only sets disconnectPending and sends that payload, so
     * the GATT link stays open. Later calls return at once while the flag is set. Without a queued
     * payload, it closes the link and clears the per-connection fields.
     */
    public final void disconnect() {
        if (disconnectPending) {
            // already in progress
            return;
        }
        if (queuedPayload != null) {
            disconnectPending = true;
            sendPayload(queuedPayload);
        } else {
            if (gatt != null) {
                BCLog.d(LOG_TAG, "Initiating disconnection from currently connected vending machine.");
                gatt.disconnect();
                // Clearing gatt makes any later sendPayload return without writing.
                gatt = null;
            }
            connectionState = BCBluetoothConnectionStateDisconnected;
            writeCharacteristic = null;
            lastPayload = null;
            responseBuffer = null;

        }
    }

    /**
     * A null queuedPayload keeps any payload queued earlier. connectGatt is called with
     * autoConnect false, so it makes one direct attempt.
     */
    public final void connect(final BluetoothDevice device, byte[] queuedPayload) {
        if (queuedPayload != null) {
            this.queuedPayload = queuedPayload;
        }

        String name = String.format(Locale.US, "connectDevice '%s'", device.getName());
        connectLogger.addLap(name);
        connectionState = BCBluetoothConnectionStateConnecting;
        gatt = device.connectGatt(context, false, gattCallback);
        // refresh is not public API, so it is looked up by reflection; any failure is only logged
        // and the connection attempt goes on.
        try {
            final Method refresh = gatt.getClass().getMethod("refresh");
            if (refresh != null) {
                refresh.invoke(gatt);
            }
        } catch (final Exception e) {
            BCLog.i(LOG_TAG, "Refreshing device cache failed: ", e);
        }
    }

    /**
     * Permissions are checked when starting, or when stopping a running scan; stopping an idle
     * scan skips the check. If the adapter is missing or off, the manager is told and nothing else
     * happens.
     */
    public final void scan(boolean active) {
        if(active || scanning) {
            if (!checkPermissions(context, manager)) {
                return;
            }
        }
        if (adapter == null || !adapter.isEnabled()) {
            BCLog.d(LOG_TAG , "Tried to start/stop BLE scan, although BT Adapter is not turned ON.");
            if (manager != null) {
                manager.notifyBluetoothUnavailable();
            }
            return;
        }

        if (active) {
            if (scanner == null) {
                scanner = adapter.getBluetoothLeScanner();
            }
            final Runnable stopTask = new BluetoothTaskRunnable(this, BluetoothTaskRunnable.TASK_TYPE_STOP_SCAN);
            if (timeoutHandler != null) {
                // Dropping earlier stop tasks makes the scan end ten seconds after the latest
                // start request. For example, starts at 0 s and 6 s give a stop at 16 s, because
                // the repeated start still resets the timer before it returns.
                timeoutHandler.removeCallbacksAndMessages(null);
            }
            // The delay is in milliseconds, so 10 * 1000 is ten seconds.
            timeoutHandler.postDelayed(stopTask, 10 * 1000);

            if (scanning) {
                BCLog.d(LOG_TAG , "Tried to start BLE scan while a scan is already active. New scan request is being ignored.");
                return;
            }

            scanLogger.addLap("scanLeDevice");
            BCLog.d(LOG_TAG , "Starting BLE scan.");
            foundDevices.clear();

            synchronized (this) {
                scanning = true;
            }

            // An open connection is dropped before scanning; if a payload is queued, disconnect
            // sends it instead of closing.
            if (gatt != null) {
                disconnect();
            }

            // No filters are passed, so every advertising device is reported to scanCallback.
            scanner.startScan(scanCallback);
        } else {
            stopScan();
        }
    }

    /**
     * Does nothing without a GATT connection. A missing service or characteristic is treated as an
     * incompatible device: the report is printed, the queue and the pending-disconnect flag are
     * cleared, the manager is told, and the link is closed.
     */
    public final void sendPayload(byte[] payload) {
        if (gatt == null) return;
        BluetoothGattService service = gatt.getService(UUID.fromString(BB_SERVICE_UUID));
        final BluetoothController manager = this.manager;
        if (service == null) {
            final String name = String.format(Locale.US, "onBluetoothDeviceNotCompatible '%s'", gatt.getDevice().getName());
            processLogger.addLap(name);
            processLogger.printReport();
            queuedPayload = null;
            // Clearing both fields first makes the following disconnect close the link instead of
            // resending the queued payload.
            disconnectPending = false;
            manager.handleDeviceDisconnect(gatt.getDevice());
            disconnect();
            connectionState = BCBluetoothConnectionStateError;
            return;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(BB_CHARACTERISTIC_UUID));
        if (characteristic == null) {
            final String name = String.format(Locale.US, "onBluetoothDeviceNotCompatible '%s'", gatt.getDevice().getName());
            processLogger.addLap(name);
            processLogger.printReport();
            queuedPayload = null;
            disconnectPending = false;
            manager.handleDeviceDisconnect(gatt.getDevice());
            disconnect();
            connectionState = BCBluetoothConnectionStateError;
            return;
        }
        lastPayload = payload;
        // pendingData is used up by writeChunk, and lastPayload keeps the whole payload.
        pendingData = payload;
        String hexPayload = BCBluetoothPayloadUtil.bytesToHex(lastPayload);
        BCLog.d(LOG_TAG, String.format(Locale.US, "Sending payload to bluetooth device: %s", hexPayload));
        writeChunk(gatt, characteristic);
    }

    /**
     * Takes up to FRAG_SIZE bytes off the front of pendingData. For 45 bytes, the calls send 20,
     * 20 and 5 bytes, leaving 25, then 5, then null. The result is the return value of
     * writeCharacteristic, which tells whether the write was started.
     */
    public final boolean writeChunk(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] chunk;
        if (pendingData == null || pendingData.length <= FRAG_SIZE) {
            chunk = pendingData;
            pendingData = null;
        } else {
            chunk = new byte[FRAG_SIZE];
            System.arraycopy(pendingData, 0, chunk, 0, FRAG_SIZE);
            final byte[] rest = new byte[pendingData.length - FRAG_SIZE];
            System.arraycopy(pendingData, FRAG_SIZE, rest, 0, rest.length);
            pendingData = rest;
        }
        // With WRITE_TYPE_NO_RESPONSE the peer does not acknowledge each piece.
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        characteristic.setValue(chunk);
        return gatt.writeCharacteristic(characteristic);
    }

    public final void stopScan() {
        // When the adapter is off, the flag is still cleared so a later scan(true) is not refused
        // as already running.
        if (adapter == null || !adapter.isEnabled()) {
            BCLog.d(LOG_TAG , "Tried to stop BLE scan, although BT Adapter is not turned ON.");
            synchronized (this) {
                this.scanning = false;
            }
            if (manager != null) {
                manager.notifyBluetoothUnavailable();
            }
            return;
        }

        // Not scanning is a no-op, so the delayed stop task and a direct call do not both stop the
        // scan or load devices.
        if (!scanning) {
            BCLog.d(LOG_TAG , "Tried to stop BLE scan, although it is not running.");
            return;
        }

        String message = String.format(Locale.US, "Stopping BLE scan. Found %d devices of interest.",foundDevices.size());
        BCLog.d(LOG_TAG , message);

        synchronized (this) {
            this.scanning = false;
        }

        scanner.stopScan(scanCallback);
        final BluetoothController manager = this.manager;
        // The load task runs only with a manager; with notifyWhenDone true it reports the full
        // list when it finishes.
        if (manager != null) {
            // The task gets a copy of the list and reads it on the pool thread. Clearing the list in
            // scan(true) does not change what the task sees.
            new VendingMachineLoadTask(manager, new ArrayList<>(foundDevices), true).executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR(), new Void[0]);
        }
        scanLogger.printReport();
    }

    /**
     * Chooses the permission set by SDK level and collects every denied entry. All missing names
     * are passed together to the controller's callback when both the controller and its callback
     * are set. Returns false if any permission is missing, true otherwise.
     */
    public static boolean checkPermissions(Context context, BluetoothController recoveryPolicy) {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = SCAN_PERMISSIONS;
        } else {
            permissions = LEGACY_PERMISSIONS;
        }

        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                missing.add(permission);
            }
        }

        if (missing.size() > 0) {
            if (recoveryPolicy != null) {
                BCBluetoothManager.BCBluetoothManagerCallback callback = recoveryPolicy.callback;
                if (callback != null) {
                    callback.onBluetoothPermissionMissing(missing.toArray(new String[missing.size()]));
                }
            }

            return false;
        }

        return true;
    }
}
