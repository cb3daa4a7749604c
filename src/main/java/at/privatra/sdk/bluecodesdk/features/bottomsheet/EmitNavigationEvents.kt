package at.privatra.sdk.bluecodesdk.features.bottomsheet

/**
 * kind 0: emits a navigate-back event, any other kind: notifies the listener and emits a dismiss event.
 */
class EmitNavigationEvents(
    private val viewModel: BottomSheetViewModel,
    private val kind: Int
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> viewModel.navigateBack.emit(Unit)
            else -> {
                // The listener is told before the event goes out, so it runs before any collector
                // can dismiss the sheet.
                viewModel.listener.onWillDismiss()
                viewModel.dismiss.emit(Unit)
            }
        }
    }
}
