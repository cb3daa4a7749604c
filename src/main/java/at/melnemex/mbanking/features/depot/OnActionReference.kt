/*
 * Adapts the view model's onAction into a plain function value that forwards each action.
 */
package at.melnemex.mbanking.features.depot

class OnActionReference(
    private val viewModel: DepotViewModel
) : (DepotActions) -> Unit {
    override fun invoke(action: DepotActions) {
        viewModel.onAction(action)
    }
}
