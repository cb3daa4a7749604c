/*
 * Supplies a BCBluetoothManager to Koin by calling BCBluetoothManager.create(); the scope and
 * parameters are ignored.
 */
package at.privatra.sdk.bluetooth

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BluetoothManagerFactory : (Scope, ParametersHolder) -> BCBluetoothManager {
    override fun invoke(scope: Scope, params: ParametersHolder): BCBluetoothManager =
        BCBluetoothManager.create()
}
