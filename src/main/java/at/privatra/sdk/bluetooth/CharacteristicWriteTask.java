package at.privatra.sdk.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Writes the next piece of the pending payload; posted by onCharacteristicWrite while pieces are
 * left.
 */
public final class CharacteristicWriteTask implements Runnable {
    public final BluetoothGattEventHandler handler;
    public final BluetoothGatt gatt;
    public final BluetoothGattCharacteristic characteristic;

    public CharacteristicWriteTask(BluetoothGattEventHandler handler, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        this.handler = handler;
        this.gatt = gatt;
        this.characteristic = characteristic;
    }

    @Override
    public final void run() {
        handler.connection.writeChunk(gatt, characteristic);
    }
}
