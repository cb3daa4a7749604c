/*
 * Runs one order verification through the view model. It shows loading, sends the current order to
 * the repository and applies the result. It then either flags navigation with the returned order
 * or resets the view model when violations come back.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import kotlinx.coroutines.flow.update

class VerifyOrderCoroutine(private val viewModel: SecurityOrderViewModel) {

    suspend fun run() {
        viewModel.setLoading()
        val currentInvestmentOrder = viewModel.readOnlyState.value.currentInvestmentOrder
        // The repository switches to its own dispatcher internally.
        val result = viewModel.repository.verifyOrder(currentInvestmentOrder, true)
        viewModel.applyVerification(result)
        // Only an empty violation list counts as success; both fields change in one update, so
        // observers never see one without the other.
        if (result.violations.isEmpty()) {
            viewModel.stateFlow.update {
                it.copy(
                    navigateNext = true,
                    resultInvestmentOrder = result.investmentOrder,
                )
            }
        } else {
            viewModel.reset()
        }
    }
}
