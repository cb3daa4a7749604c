package at.privatra.sdk.bluetooth

import org.koin.core.module.Module

internal object BluetoothSdkModuleDefinition : (Module) -> Unit {

    /**
     * Registers the singletons of the Bluetooth part of this SDK:
     * the internal BluetoothController and the public BCBluetoothManager.
     */
    override fun invoke(module: Module) {

        // This is registered as BluetoothController because create() returns that type.
        module.single { BCBluetoothManager.create() }
        // The interface binding resolves the same singleton, so both lookups share one instance.
        module.single<BCBluetoothManager> { get<BluetoothController>() }
    }
}
