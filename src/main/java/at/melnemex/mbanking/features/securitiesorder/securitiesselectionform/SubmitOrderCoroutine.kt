/*
 * Shows loading and computes the buy order preview in a child coroutine of the receiver scope. It
 * then stores the awaited PreparedInvestmentOrder and hides loading, so an exception from await
 * skips hideLoading.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesselectionform

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SubmitOrderCoroutine(private val viewModel: SecuritiesSelectionFormViewModel) {
    suspend fun CoroutineScope.submit() {
        viewModel.showLoading()

        val preview = async {
            PreviewBuyOrderCoroutine(viewModel).preview()
        }

        viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
            preparedInvestmentOrder = preview.await(),
        )

        viewModel.hideLoading()
    }
}
