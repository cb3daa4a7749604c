/*
 * Holds a category's expense, income and difference amounts in one currency, with nested child
 * sums.
 */
package at.melnemex.mbanking.models.pfm

import java.math.BigDecimal

data class PfmCategorySum (
    val category: PfmCategory,
    val expense: BigDecimal,
    val income: BigDecimal,
    val difference: BigDecimal,
    val children: List<PfmCategorySum> = ArrayList(),
    val currency: String
)
