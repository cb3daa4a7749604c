/*
 * Maps each message type to the one-byte id that marks it, and looks the type up again from a byte
 * by scanning all constants.
 */
package at.privatra.sdk.bluetooth;

public enum BCBluetoothPayloadUtil$MessageID {
    CRYPTO_REQUEST((byte) 112),
    CRYPTO_RESPONSE((byte) 113),
    BARCODE_TRANSFER((byte) 114),
    VEND_RESPONSE((byte) 115),
    ERROR((byte) 116),
    DISCONNECT((byte) 101);

    public final byte messageId;

    BCBluetoothPayloadUtil$MessageID(byte b) {
        this.messageId = b;
    }

    /**
     * Checks the constants in declaration order. A byte that matches none, such as 0, gives null,
     * so callers must handle null.
     */
    public static BCBluetoothPayloadUtil$MessageID fromId(byte b) {
        for (BCBluetoothPayloadUtil$MessageID id : values()) {
            if (id.getMessageId() == b) {
                return id;
            }
        }
        return null;
    }

    public byte getMessageId() {
        return this.messageId;
    }
}
