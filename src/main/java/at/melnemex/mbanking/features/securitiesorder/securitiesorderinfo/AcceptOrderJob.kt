/*
 * Clears the investment order repository, then sets the view model's transaction status to
 * ACCEPTED; onTransactionResult launches it.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

import at.melnemex.mbanking.repositories.InvestmentOrderRepository

internal class AcceptOrderJob(
    private val viewModel: SecuritiesOrderInfoViewModel
) {
    suspend fun run() {
        (viewModel.repository as InvestmentOrderRepository).clear()
        viewModel.setStatus(newStatus = TransactionStatus.ACCEPTED)
    }
}
