/*
 * Records one scanned device, its signal strength and whether its name began with "BB".
 */
package at.privatra.sdk.bluetooth;

import android.bluetooth.BluetoothDevice;

public final class FoundDevice {
    public BluetoothDevice device;
    public int rssi;
    public boolean bbPrefix;
}
