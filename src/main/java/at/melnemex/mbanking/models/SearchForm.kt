/*
 * Plain holder for transaction search criteria: account, booking date range, amount bounds as
 * strings, and optional text and category filters.
 */
package at.melnemex.mbanking.models

import java.util.Calendar

class SearchForm(
    val accountNumber: String,
    val bookingDateFrom: Calendar,
    val bookingDateTo: Calendar,
    val amountMin: String,
    val amountMax: String,
    val text: String? = null,
    val categoryId: String? = null
)
