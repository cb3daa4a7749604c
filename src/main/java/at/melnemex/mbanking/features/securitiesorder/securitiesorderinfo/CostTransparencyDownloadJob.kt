/*
 * Fetches the cost transparency document for the staged order on the IO dispatcher, saves and
 * opens it as a PDF, and stores the saved path in the view model's state. progressing is set to
 * true before the fetch and set back to false with the new document.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

import at.melnemex.mbanking.repositories.InvestmentOrderRepository
import at.melnemex.mbanking.utils.DefaultTextSource
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class CostTransparencyDownloadJob(
    private val viewModel: SecuritiesOrderInfoViewModel
) {
    suspend fun run() {
        viewModel.setCompleted()

        val order = viewModel.stagingArgs.order
        val repository = viewModel.repository as InvestmentOrderRepository

        val costDoc = withContext(kotlinx.coroutines.Dispatchers.IO) {
            repository.getCostTransparencyDocument(order)
        }

        val savedPath = viewModel.downloadManager.saveAndOpen(
            "${costDoc.name}.pdf",
            "application/pdf",
            costDoc.data,
        )

        // savedPath!! throws if saveAndOpen returned null, and then the state update below does
        // not run.
        val updatedCostDoc = at.melnemex.mbanking.business.models.CostTransparencyDocument(path = savedPath!!)

        viewModel.uiState.update { state ->
            state.copy(
                progressing = false,
                costTransparencyDocument = updatedCostDoc,
            )
        }
    }
}
