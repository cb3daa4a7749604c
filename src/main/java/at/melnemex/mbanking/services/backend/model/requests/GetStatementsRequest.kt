/*
 * Carries statement query parameters: only the search type, account number and row limit must be
 * given, while the paging start, booking-date range, amount range, text and category filters
 * default to null.
 */
package at.melnemex.mbanking.services.backend.model.requests

data class GetStatementsRequest(
    var turnoverSearchType: String,
    var accountNumber: String?,
    var maxRows: Int,
    var fromRowId: String? = null,
    var bookingDateFrom: Long? = null,
    var bookingDateTo: Long? = null,
    var amountMin: String? = null,
    var amountMax: String? = null,
    var text: String? = null,
    var categoryId: String? = null
)
