/*
 * Supplies a BCBluetoothManager by resolving the scope's BluetoothController and casting it, which
 * throws ClassCastException if the bound controller has another type.
 */
package at.privatra.sdk.bluetooth

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BluetoothManagerProvider : (Scope, ParametersHolder) -> BCBluetoothManager {
    override fun invoke(scope: Scope, params: ParametersHolder): BCBluetoothManager =
        scope.get<BluetoothController>() as BCBluetoothManager
}
