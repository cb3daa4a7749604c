package at.privatra.sdk.bluecodesdk.features.scan

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of the scan fragment: [kind] 0 and 1 emit a button press,
 * 2 and 3 follow the pause and resume events of the view model.
 */
class ScanFlowCollector(
    private val impl: BCUiScanFragmentImpl,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 emit one event and return.
                impl.viewModel.bluetoothPressed.emit(Unit)
            }
            1 -> {
                impl.viewModel.cancelPressed.emit(Unit)
            }
            2 -> {
                // collect suspends until the flow completes or the scope is cancelled. Pause
                // events go to PreviewToggleCollector kind 0, resume events to kind 1.
                impl.viewModel.onPause.collect(PreviewToggleCollector(impl, 0))
            }
            else -> {
                impl.viewModel.onResume.collect(PreviewToggleCollector(impl, 1))
            }
        }
    }
}
