/*
 * Does the same for an order's invoice: it raises progress, fetches the invoice page by id and
 * date, saves the page as a PDF, and then clears progress and stores the result.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookinfo

import at.melnemex.mbanking.business.models.InvestmentOrderState
import kotlinx.coroutines.flow.update
import at.melnemex.mbanking.services.download.saveDocument

internal suspend fun LoadInvoiceDocumentJob(
    viewModel: OrderBookInfoViewModel,
    orderState: InvestmentOrderState,
) {
    viewModel.uiStateFlow.update { it.copy(progressing = true) }
    val invoiceDocument =
        viewModel.securitiesRepository.fetchOrderInvoicePage(
            invoiceId = orderState.invoiceId!!,
            invoiceDate = orderState.invoiceDate!!,
        )

    val saveResult =
        viewModel.downloadService.saveDocument(
            filename = "${invoiceDocument.name}.pdf",
            contentType = "application/pdf",
            data = invoiceDocument.data,
        )!!

    // The stored invoice is a copy of the fetched document with its first constructor property
    // replaced by the save result, so every other field comes from the fetch.
    viewModel.uiStateFlow.update {
        it.copy(
            progressing = false,
            investmentOrderInvoiceDocument = invoiceDocument.copy(saveResult),
        )
    }
}
