/*
 * Downloads an order's detail document as a PDF and publishes it in the screen state. It raises
 * the progress flag, fetches the page, saves it through the download service, and then clears the
 * flag and stores the result in a single update.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookinfo

import at.melnemex.mbanking.business.models.InvestmentOrderState
import kotlinx.coroutines.flow.update
import at.melnemex.mbanking.services.download.saveDocument

internal suspend fun LoadDetailDocumentJob(
    viewModel: OrderBookInfoViewModel,
    orderState: InvestmentOrderState,
) {
    viewModel.uiStateFlow.update { it.copy(progressing = true) }
    // Depot account number, order id and order date must all be set, because `!!` throws
    // NullPointerException before any request is made.
    val detailDocument =
        viewModel.securitiesRepository.fetchOrderPage(
            depotAccountNumber = orderState.depotAccountNumber!!,
            hostReference = orderState.orderId!!,
            hostDate = orderState.orderDate!!.timeInMillis,
        )

    val saveResult =
        viewModel.downloadService.saveDocument(
            filename = "${detailDocument.name}.pdf",
            contentType = "application/pdf",
            data = detailDocument.data,
        )!!

    viewModel.uiStateFlow.update {
        it.copy(
            progressing = false,
            investmentOrderDetailDocument = at.melnemex.mbanking.business.models.InvestmentOrderDetailDocument(saveResult),
        )
    }
}
