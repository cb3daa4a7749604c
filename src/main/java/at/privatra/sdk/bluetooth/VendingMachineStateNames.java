/*
 * Maps the numeric connection steps 1 to 6 to their names: IDLE, then GATT connection, service
 * discovery and characteristic read, then FAILED or SUCCEEDED.
 */
package at.privatra.sdk.bluetooth;

public final class VendingMachineStateNames {
    public static String getStateName(int state) {
        switch (state) {
            case 1:
                return "IDLE";
            case 2:
                return "CONNECT_GATT";
            case 3:
                return "DISCOVER_SERVICES";
            case 4:
                return "READ_CHARACTERISTIC";
            case 5:
                return "FAILED";
            case 6:
                return "SUCCEEDED";
            default:
                throw null;
        }
    }
}
