/*
 * A checked IOException that carries a readable reason for vending connection and Bluetooth
 * failures.
 */
package at.privatra.sdk.bluetooth;

import java.io.IOException;

public class VendingMachineException extends IOException {
    private static final long serialVersionUID = 1968240298684031425L;

    public VendingMachineException(String reason) {
        super(reason);
    }
}
