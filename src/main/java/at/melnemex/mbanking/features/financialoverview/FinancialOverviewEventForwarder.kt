/*
 * Adapts the view model to a plain function, so UI code can pass any FinancialOverviewPlaceholder
 * straight to onAction.
 */
package at.melnemex.mbanking.features.financialoverview

class FinancialOverviewEventForwarder(
    private val viewModel: FinancialOverviewViewModel
) : (FinancialOverviewPlaceholder) -> Unit {
    override fun invoke(action: FinancialOverviewPlaceholder) {
        viewModel.onAction(action)
    }
}
