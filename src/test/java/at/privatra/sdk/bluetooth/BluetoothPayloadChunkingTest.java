package at.privatra.sdk.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.test.core.app.ApplicationProvider;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;

/** A frame is written to the vending machine in 20-byte pieces, each after the last one went out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluetoothPayloadChunkingTest {

    @Test
    public void aPayloadGoesOutInTwentyBytePiecesInOrder() throws Exception {
        BluetoothHelper helper = new BluetoothHelper(ApplicationProvider.getApplicationContext(), null);
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB"));
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(BluetoothHelper.BB_SERVICE_UUID), 0);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(BluetoothHelper.BB_CHARACTERISTIC_UUID),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        List<Integer> sizes = new ArrayList<>();
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                sizes.add(c.getValue().length);
                sent.write(c.getValue(), 0, c.getValue().length);
                helper.gattCallback.onCharacteristicWrite(g, c, status);
            }
        });
        shadowOf(gatt).addDiscoverableService(service);
        gatt.discoverServices();
        helper.gatt = gatt;

        byte[] payload = new byte[45];
        new java.util.Random(7).nextBytes(payload);
        helper.sendPayload(payload);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(Arrays.asList(20, 20, 5), sizes);
        assertArrayEquals(payload, sent.toByteArray());
        assertNull(helper.pendingData);

        sizes.clear();
        helper.sendPayload(new byte[20]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(20), sizes);
    }

    @Test
    public void aMachineWithoutTheServiceIsDisconnectedAndReportedOnce() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothController controller = BCBluetoothManager.Companion.create();
        List<Runnable> reports = new ArrayList<>();
        controller.mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                reports.add(msg.getCallback());
                return true;
            }
        };
        BluetoothHelper helper = new BluetoothHelper(ApplicationProvider.getApplicationContext(), controller);
        controller.scanner = helper;
        BCVendingMachineImpl machine = new BCVendingMachineImpl();
        machine.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB");
        machine.state = BCVendingMachineState.CONNECTED;
        controller.foundDevices.add(machine);
        helper.gatt = ShadowBluetoothGatt.newInstance(machine.device);
        helper.queuedPayload = new byte[] {1, 2, 3};

        helper.sendPayload(new byte[] {4, 5, 6});

        assertNull(helper.gatt);
        assertEquals(1, reports.size());
        assertEquals(BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR, machine.state);
    }

    @Test
    public void aScanStoppedWhileBluetoothIsOffCanStartAgain() {
        BluetoothHelper helper = new BluetoothHelper(ApplicationProvider.getApplicationContext(), null);
        helper.scanning = true;
        shadowOf(helper.adapter).setEnabled(false);

        helper.stopScan();

        assertFalse(helper.scanning);
    }
}
