package at.melnemex.mbanking.features.depot

/**
 * Forwards every DepotAction unchanged to DepotViewModel.onAction.
 */
class OnActionReference(
    private val viewModel: DepotViewModel
) : (DepotAction) -> Unit {
    override fun invoke(action: DepotAction) {
        viewModel.onAction(action)
    }
}
