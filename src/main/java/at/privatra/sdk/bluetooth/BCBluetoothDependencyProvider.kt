/*
 * Gives the SDK access to the Bluetooth manager and controller through Koin's lazy inject. Each
 * one is looked up on first use, and the Lazy keeps it after that.
 */
package at.privatra.sdk.bluetooth

import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import org.koin.core.component.inject

internal object BCBluetoothDependencyProvider : KoinComponent {

    private val bluetoothManagerLazy = inject<BCBluetoothManager>()
    private val bluetoothManagerInternLazy = inject<BluetoothController>()

    fun getBluetoothManager() = bluetoothManagerLazy.value

    fun getBluetoothManagerIntern() = bluetoothManagerInternLazy.value
}
