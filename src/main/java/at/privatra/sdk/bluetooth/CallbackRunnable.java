/*
 * Carries one deferred callback for BluetoothController, so a result can be posted to a Handler
 * and handed, when it runs, to whatever internal callback is set at that time.
 */
package at.privatra.sdk.bluetooth;

import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepositoryKt;

public final class CallbackRunnable implements Runnable {
    public final BluetoothController manager;
    public final Object payload;
    public final int kind;

    public CallbackRunnable(BluetoothController manager, Object payload, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.payload = payload;
    }

    @Override
    public final void run() {
        BCBluetoothManagerImpl$BCBluetoothManagerCallbackInternal cb = manager.internalCallback;
        if (cb != null) {
            // Kind 0 reports a failed connection with the repository's error text. Kind 1 reports
            // a disconnect with no error. Any other kind asks for payment, passing the payload as
            // the exception.
            switch (kind) {
                case 0:
                    VendingMachineException e = new VendingMachineException(ProviderRepositoryKt.getString(manager.providerRepository, new VendingStringKey(0)));
                    cb.didConnectToVendingMachine((BCVendingMachineImpl) payload, e);
                    break;
                case 1:
                    cb.didDisconnectFromVendingMachine((BCVendingMachineImpl) payload, null);
                    break;
                default:
                    cb.requestPayment((Exception) payload);
                    break;
            }
        }
    }
}
