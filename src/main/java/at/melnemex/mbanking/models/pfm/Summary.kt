/*
 * Holds one account's income, expense and difference amounts for a from–to date range.
 */
package at.melnemex.mbanking.models.pfm

import java.math.BigDecimal
import java.time.LocalDate

data class Summary(
     val accountNumber: String,
     val dateFrom: LocalDate,
     val dateTo: LocalDate,
     val difference: BigDecimal,
     val expense: BigDecimal,
     val income: BigDecimal
    )
