/*
 * Posted to the controller's main handler when a load task fails, it passes the controller's
 * current machine list and that exception to the scan-finished callback, but only if a callback is
 * set and the task asked to notify when done.
 */
package at.privatra.sdk.bluetooth;

public final class ScanFinishNotifier implements Runnable {
    public final VendingMachineLoadTask task;
    public final Exception exception;

    public ScanFinishNotifier(VendingMachineLoadTask task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        BluetoothController manager = task.manager;
        BCBluetoothManager.BCBluetoothManagerCallback callback = manager.callback;
        if (callback != null && task.notifyWhenDone) {
            callback.didFinishScanForVendingMachines(manager.foundDevices, exception);
        }
    }
}
