package at.privatra.sdk.bluetooth;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

/**
 * Builds and reads the frames exchanged with a vending machine: STX (0x02), the message id, a zero
 * byte, the payload, two zero bytes and ETX (0x03). Inside a payload, STX, ETX and ESC (0x10) are
 * escaped with ESC.
 */
public final class BCBluetoothPayloadUtil {
    public static final byte STX = 0x02;
    public static final byte ETX = 0x03;
    public static final byte ESC = 0x10;

    private BCBluetoothPayloadUtil() {
    }

    /** Each byte as two hex digits and a space, in brackets: {0x0A, -1} gives "[0a ff ]". */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder("[");
        for (byte b : bytes) {
            sb.append(String.format(Locale.US, "%02x ", b));
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * The frame for a message; with escape, STX, ETX and ESC bytes of the payload get an ESC in
     * front (the payload must then not be null). A null payload gives the six fixed bytes only.
     */
    public static byte[] buildMessageFrame(MessageID id, byte[] payload, boolean escape) {
        byte[] escapedPayload = payload;
        if (escape) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            for (byte b : payload) {
                if (b == STX || b == ETX || b == ESC) {
                    baos.write(ESC);
                }
                baos.write(b);
            }
            escapedPayload = baos.toByteArray();
        }
        int payloadSize = escapedPayload != null ? escapedPayload.length : 0;
        byte[] frame = new byte[3 + payloadSize + 3];
        frame[0] = STX;
        frame[1] = id.messageId;
        frame[2] = 0;
        frame[payloadSize + 3] = 0;
        frame[payloadSize + 4] = 0;
        frame[payloadSize + 5] = ETX;
        if (escapedPayload != null && payloadSize > 0) {
            System.arraycopy(escapedPayload, 0, frame, 3, payloadSize);
        }
        return frame;
    }

    /**
     * Drops the escaping ESC bytes: an ESC followed by ESC gives one ESC, and the byte after an ESC
     * is kept as it is. {0x10, 0x02} gives {0x02}, {0x10, 0x10, 0x10, 0x02} gives {0x10, 0x02}.
     */
    public static byte[] unescapeBytes(byte[] payloadEscaped) {
        ByteArrayOutputStream unescapeStream = new ByteArrayOutputStream();
        for (int i = 0; i < payloadEscaped.length; i++) {
            byte curByte = payloadEscaped[i];
            if (curByte == ESC) {
                if (i < payloadEscaped.length - 1 && payloadEscaped[i + 1] == ESC) {
                    unescapeStream.write(curByte);
                    i++;
                }
            } else {
                unescapeStream.write(curByte);
            }
        }
        return unescapeStream.toByteArray();
    }

public enum MessageID {
    CRYPTO_REQUEST((byte) 112),
    CRYPTO_RESPONSE((byte) 113),
    BARCODE_TRANSFER((byte) 114),
    VEND_RESPONSE((byte) 115),
    ERROR((byte) 116),
    DISCONNECT((byte) 101);

    public final byte messageId;

    MessageID(byte b) {
        this.messageId = b;
    }

    /**
     * Linear search over the six ids. It returns null for an unknown byte, so callers must handle
     * null.
     */
    public static MessageID fromId(byte b) {
        for (MessageID id : values()) {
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
}
