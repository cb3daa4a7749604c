package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

import at.melnemex.mbanking.business.networking.models.InvestmentOrderResult

internal class DownloadOrderDocumentCoroutine(
    private val viewModel: SecuritiesOrderInfoViewModel,
    private val result: InvestmentOrderResult
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The flag is set before the fetch. If the fetch or the save throws, the later updates
        // never run, so the flag stays true.
        viewModel.updateState {
            it.copy(downloading = true)
        }

        val document =
            viewModel.repository.fetchOrderPage(
                depotAccountNumber = result.depotAccountNumber,
                hostReference = result.hostReference,
                hostDate = result.hostDate,
            )

        val finalDocument = document.let {
            // Saved as "<name>.pdf" with the PDF MIME type. A null URI makes !! throw.
            val fileUri = viewModel.downloadManager.saveFile(
                "${document.name}.pdf",
                "application/pdf",
                document.data
            )
            it.copy(fileUri!!)
        }
        // The saved document is stored before the downloading flag is cleared, as two separate
        // state updates.
        viewModel.updateState {
            it.copy(document = finalDocument)
        }
        viewModel.updateState {
            it.copy(downloading = false)
        }
    }
}
