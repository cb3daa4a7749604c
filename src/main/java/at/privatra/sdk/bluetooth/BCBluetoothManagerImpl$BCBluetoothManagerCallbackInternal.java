package at.privatra.sdk.bluetooth;

/**
 * The manager's internal callback: the vending machine that connected last receives the
 * connection, product and payment events of the session.
 */
public interface BCBluetoothManagerImpl$BCBluetoothManagerCallbackInternal {
    void didConnectToVendingMachine(BCVendingMachineImpl vendingMachine, Exception error);

    void didDisconnectFromVendingMachine(BCVendingMachineImpl vendingMachine, Exception error);

    void didDropProduct(Exception error);

    void requestPayment(Exception error);
}
