/*
 * Runs one of four deferred actions chosen by type, casting object to what that action needs. A
 * connection timeout expects the controller, a payment timeout a StartPurchaseTask, no-payment a
 * FinalizePaymentTask, and every other type the BluetoothHelper. BluetoothHelper posts the
 * stop-scan variant ten seconds after a scan starts. Connection timeouts mark the active machine
 * as failed, reset the scan state, and report a localized error through the controller's internal
 * callback.
 */
package at.privatra.sdk.bluetooth;

import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepositoryKt;

public final class BluetoothTaskRunnable implements Runnable {
    static final int TASK_TYPE_CONNECTION_TIMEOUT = 0;
    static final int TASK_TYPE_PAYMENT_TIMEOUT = 1;
    static final int TASK_TYPE_NO_PAYMENT = 2;
    static final int TASK_TYPE_STOP_SCAN = 3;

    /**
     * Values 0 to 2 pick the timeout actions; any other value, including TASK_TYPE_STOP_SCAN, runs
     * the default branch and stops the scan.
     */
    public final int type;
    /**
     * Must match type, otherwise the cast in run throws ClassCastException.
     */
    public final Object object;

    public BluetoothTaskRunnable(Object object, int type){
        this.type = type;
        this.object = object;
    }

    @Override
    public final void run() {
        switch (type) {
            // TRYING_TO_CONNECT and CONNECTED are reported as a failed connection, and
            // PRODUCT_SELECTED and PAYMENT_DONE as a failed drop. Any other state, or no machine
            // found at all, does nothing.
            case TASK_TYPE_CONNECTION_TIMEOUT: {
                BluetoothController manager = (BluetoothController) object;
                BCVendingMachineImpl vendingMachine = null;

                // The first machine not in NOT_CONNECTED is the one examined. A machine left in
                // an earlier error state is skipped.
                for (Object device : manager.foundDevices) {
                    BCVendingMachine machine = (BCVendingMachine) device;
                    if (machine.getState() != BCVendingMachineState.NOT_CONNECTED
                            && machine.getState() != BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR) {
                        vendingMachine = (BCVendingMachineImpl) device;
                        break;
                    }
                }

                if (vendingMachine != null) {
                    BCVendingMachineState state = vendingMachine.state;
                    switch (state) {
                        case TRYING_TO_CONNECT:
                        case CONNECTED:
                            // This exception only supplies the log text; the caller gets a
                            // separate one built from the localized string.
                            String reason = new VendingMachineException("Could not connect to vending machine: Timeout reached. Probably we did not receive welcome packet from vending machine.").getLocalizedMessage();
                            BCLog.e("BCBluetoothManager", reason);
                            vendingMachine.state = BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR;
                            manager.resetScanState();
                            if (manager.internalCallback != null) {
                                VendingMachineException ex = new VendingMachineException(ProviderRepositoryKt.getString(manager.providerRepository, new VendingStringKey(0)));
                                manager.internalCallback.didConnectToVendingMachine(vendingMachine, ex);
                            }
                            break;
                        case PRODUCT_SELECTED:
                        case PAYMENT_DONE:
                            vendingMachine.state = BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR;
                            manager.resetScanState();
                            if (manager.internalCallback != null) {
                                VendingMachineException ex = new VendingMachineException(ProviderRepositoryKt.getString(manager.providerRepository, new VendingStringKey(1)));
                                manager.internalCallback.didDropProduct(ex);
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            }
            // A payment timeout only reports an error to requestPayment and leaves every machine
            // state unchanged.
            case TASK_TYPE_PAYMENT_TIMEOUT: {
                StartPurchaseTask task = (StartPurchaseTask) object;

                BluetoothController manager = task.manager;
                BCBluetoothManagerImpl$BCBluetoothManagerCallbackInternal internalCallback = manager.internalCallback;
                if (internalCallback != null) {
                    final VendingMachineException ex = new VendingMachineException(ProviderRepositoryKt.getString(manager.providerRepository, new VendingStringKey(0)));
                    internalCallback.requestPayment(ex);
                }
                break;
            }
            // Reports a failed drop without changing any machine state or resetting the scan.
            case TASK_TYPE_NO_PAYMENT: {
                FinalizePaymentTask task = (FinalizePaymentTask) object;
                BluetoothController manager = task.manager;
                BCBluetoothManagerImpl$BCBluetoothManagerCallbackInternal internalCallback = manager.internalCallback;
                if (internalCallback != null) {
                    VendingMachineException ex = new VendingMachineException(ProviderRepositoryKt.getString(manager.providerRepository, new VendingStringKey(1)));
                    internalCallback.didDropProduct(ex);
                }
                break;
            }
            default: {
                ((BluetoothHelper) object).stopScan();
                break;
            }
        }
    }
}
