/*
 * A Runnable that reports a failed connection attempt for one machine to the controller's internal
 * callback. It passes a VendingMachineException whose message comes from the provider repository
 * under VendingStringKey(0).
 */
package at.privatra.sdk.bluetooth;

import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepositoryKt;

public final class ConnectionNotifyTask implements Runnable {
    // Both modes report the connection attempt as failed.
    public final int mode;
    public final BluetoothController manager;
    public final BCVendingMachineImpl machine;

    public ConnectionNotifyTask(BluetoothController manager, BCVendingMachineImpl machine, int i) {
        this.mode = i;
        this.manager = manager;
        this.machine = machine;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // The callback is read when the task runs, not when it is created, so it reaches
                // whichever callback is registered at that moment. With none registered, nothing
                // is reported.
                BCBluetoothManagerImpl$BCBluetoothManagerCallbackInternal callback = this.manager.internalCallback;
                if (callback != null) {
                    VendingMachineException exception = new VendingMachineException(ProviderRepositoryKt.getString(this.manager.providerRepository, new VendingStringKey(0)));
                    callback.didConnectToVendingMachine(this.machine, exception);
                    return;
                }
                return;
            default:
                // Takes the same steps as mode 0, so the mode does not change what is reported.
                BCBluetoothManagerImpl$BCBluetoothManagerCallbackInternal callback2 = this.manager.internalCallback;
                if (callback2 != null) {
                    VendingMachineException exception2 = new VendingMachineException(ProviderRepositoryKt.getString(this.manager.providerRepository, new VendingStringKey(0)));
                    callback2.didConnectToVendingMachine(this.machine, exception2);
                    return;
                }
                return;
        }
    }
}
