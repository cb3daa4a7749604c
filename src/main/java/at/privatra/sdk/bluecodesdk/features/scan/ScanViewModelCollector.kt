package at.privatra.sdk.bluecodesdk.features.scan

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of the scan view model: [kind] 0 follows the permission state,
 * 1 handles bluetooth presses, otherwise a pause event is emitted.
 */
class ScanViewModelCollector(
    private val model: BCUiScanViewModel,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val vm = model
                // collect suspends until the flow completes or the scope is cancelled.
                vm._permissionsGranted.collect(PermissionDeniedLogger.INSTANCE)
            }
            1 -> {
                val vm = model
                vm.bluetoothPressed.collect(BluetoothPressedCollector(vm))
            }
            else -> {
                val vm = model
                // Emits a single pause event and returns.
                vm.onPause.emit(Unit)
            }
        }
    }
}
