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
                // collect suspends until the flow completes or the scope is cancelled.
                model._permissionsGranted.collect(PermissionDeniedLogger.INSTANCE)
            }
            1 -> {
                model.bluetoothPressed.collect(BluetoothPressedCollector(model))
            }
            else -> {
                // Emits a single pause event and returns.
                model.onPause.emit(Unit)
            }
        }
    }
}
