/*
 * Submits the order from the UI state, with the user's own-bond acceptance, for the selected
 * authorization device. Loading is switched on first. Without a selected device, loading and state
 * are reset and nothing is sent. Otherwise the response's text reference becomes the transaction
 * id and state is cleared.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

internal class SendInvestmentOrderCoroutine(
    private val viewModel: SecuritiesOrderInfoViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {

        //start new transmission
        val flow = viewModel.uiStateFlow
        viewModel.setCompleted()
        // The order must already be present in the UI state; !! throws if it is null.
        val order = flow.value.order!!.copy(
            acceptedOwnBond =flow.value.acceptedOwnBond
        )
        viewModel.setLoading(true)

        viewModel.logger.info(order.toString())
        // Without an id nothing is submitted. Loading and progressing are reset.
        val id = viewModel.selectedDevice?.id ?: run {
            viewModel.setLoading(false)
            viewModel.clearState()
            return
        }
        val response = viewModel.repository.submitOrderContinuation(id, order)
        viewModel.logger.info("{}", response)
        viewModel.transactionId = response.textReference
        viewModel.clearState()
    }
}
