/*
 * Holds the incoming and expense totals, their difference, a label, a date range and an optional
 * currency for one overview row.
 */
package at.melnemex.mbanking.models.pfm

import java.math.BigDecimal
import java.time.LocalDate

data class PfmOverviewListItem(
    val incomingsSum: BigDecimal,
    val expensesSum: BigDecimal,
    val difference: BigDecimal,
    val label: String,
    val dateFrom: LocalDate,
    val dateTo: LocalDate,
    val currency: String?
)
