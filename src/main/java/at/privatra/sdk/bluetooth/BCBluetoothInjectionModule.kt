/*
 * Builds the Koin Module that registers the Bluetooth singletons from
 * BluetoothSdkModuleDefinition.
 */
package at.privatra.sdk.bluetooth

import org.koin.core.module.Module
import org.koin.dsl.module

internal object BCBluetoothInjectionModule {
    fun getBluetoothSdkModule(): Module = module(moduleDeclaration = BluetoothSdkModuleDefinition)
}
