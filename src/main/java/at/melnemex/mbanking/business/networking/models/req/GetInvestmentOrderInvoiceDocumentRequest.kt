/*
 * Pairs a required integer invoice id with a required Long invoice date, compared by value.
 */
package at.melnemex.mbanking.business.networking.models.req

data class GetInvestmentOrderInvoiceDocumentRequest(
    var invoiceId: Int,
    var invoiceDate: Long
)
