package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.repositories.InvestmentOrderRepository
import at.melnemex.mbanking.utils.DefaultTextSource
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class FetchTransactionResultJob(
    private val viewModel: SecuritiesOrderInfoViewModel,
    private val transactionId: String,
    private val transactionType: TransactionType
) {
    /**
     * Any exception other than cancellation, from the fetch or from handling the result, ends in ERROR status. Loading and
     * progressing are turned off and the exception is kept in state.
     */
    suspend fun run() {
        try {
            val repository = viewModel.repository as InvestmentOrderRepository
            val result = withContext(kotlinx.coroutines.Dispatchers.IO) {
                at.melnemex.mbanking.repositories.fetchTransactionCoroutine(repository, transactionId, transactionType) as at.melnemex.mbanking.business.networking.models.InvestmentOrderResult
            }
            viewModel.onTransactionResult(result)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.logger.error("Exception {}", e)
            viewModel.clearState()
            viewModel.setLoading(loading = false)
            viewModel.setStatus(newStatus = TransactionStatus.ERROR)
            viewModel.uiState.update { state ->
                state.copy(error = e)
            }
        }
    }
}
