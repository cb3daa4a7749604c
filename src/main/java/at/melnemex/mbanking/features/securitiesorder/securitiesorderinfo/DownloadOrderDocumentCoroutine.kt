/*
 * Downloads an order's document as a PDF and publishes it through the view model's UI state. When
 * invoked it sets the downloading flag and fetches the order page by depot account number, host
 * reference and host date. It then saves the bytes as a PDF through the download manager, stores
 * the returned file URI as the detail document, and finally clears the flag.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

import at.melnemex.mbanking.business.models.InvestmentOrderDetailDocument
import at.melnemex.mbanking.business.networking.models.InvestmentOrderResult
import at.melnemex.mbanking.services.download.saveDocument
import kotlinx.coroutines.flow.update

internal class DownloadOrderDocumentCoroutine(
    private val viewModel: SecuritiesOrderInfoViewModel,
    private val result: InvestmentOrderResult
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.uiState.update {
            it.copy(downloading = true)
        }

        val document =
            viewModel.repository.fetchOrderPage(
                depotAccountNumber = result.depotAccountNumber,
                hostReference = result.hostReference,
                hostDate = result.hostDate,
            )

        val finalDocument = document.let {
            val fileUri = viewModel.downloadManager.saveDocument(
                "${document.name}.pdf",
                "application/pdf",
                document.data
            )
            InvestmentOrderDetailDocument(fileUri!!)
        }
        // The document is stored before downloading is reset, so any state with downloading false
        // already holds it.
        viewModel.uiState.update {
            it.copy(investmentOrderDetailDocument = finalDocument)
        }
        viewModel.uiState.update {
            it.copy(downloading = false)
        }
    }
}
