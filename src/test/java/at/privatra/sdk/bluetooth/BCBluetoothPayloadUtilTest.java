package at.privatra.sdk.bluetooth;

import static at.privatra.sdk.bluetooth.BCBluetoothPayloadUtil.ESC;
import static at.privatra.sdk.bluetooth.BCBluetoothPayloadUtil.ETX;
import static at.privatra.sdk.bluetooth.BCBluetoothPayloadUtil.STX;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import at.privatra.sdk.bluetooth.BCBluetoothPayloadUtil.MessageID;

import java.util.Arrays;

import org.junit.Test;

/** Frames sent to a vending machine wrap the payload in STX/ETX and escape the control bytes. */
public class BCBluetoothPayloadUtilTest {

    @Test
    public void anEscapedFrameReadsBackToItsPayload() {
        byte[] payload = {0x41, STX, 0x42, ETX, 0x43, ESC, 0x44, ESC, STX, ESC, ESC};
        byte[] frame = BCBluetoothPayloadUtil.buildMessageFrame(MessageID.CRYPTO_REQUEST, payload, true);

        assertEquals(6 + payload.length + 7, frame.length);
        assertArrayEquals(new byte[]{STX, 112, 0}, Arrays.copyOfRange(frame, 0, 3));
        assertArrayEquals(new byte[]{0, 0, ETX}, Arrays.copyOfRange(frame, frame.length - 3, frame.length));
        byte[] escaped = Arrays.copyOfRange(frame, 3, frame.length - 3);
        assertArrayEquals(payload, BCBluetoothPayloadUtil.unescapeBytes(escaped));
    }

    @Test
    public void aFrameWithoutPayloadHasOnlyTheFixedBytes() {
        assertArrayEquals(new byte[]{STX, 101, 0, 0, 0, ETX},
                BCBluetoothPayloadUtil.buildMessageFrame(MessageID.DISCONNECT, null, false));
    }

    @Test
    public void messageIdsAreFoundByTheirByte() {
        assertSame(MessageID.VEND_RESPONSE, MessageID.fromId((byte) 115));
        assertNull(MessageID.fromId((byte) 0x41));
    }
}
