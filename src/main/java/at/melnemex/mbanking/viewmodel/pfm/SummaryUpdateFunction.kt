/*
 * Works as a one-argument function on a PfmDetailsViewModel: kind 1 narrows its summary to the
 * filtered category, and every other kind sets the empty state and returns Unit.
 */
package at.melnemex.mbanking.viewmodel.pfm

import at.melnemex.mbanking.models.pfm.PfmCategorySum
import at.melnemex.mbanking.models.pfm.Summary

class SummaryUpdateFunction(val owner: PfmDetailsViewModel, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                owner.emptyState.set(true)
                Unit
            }
            1 -> {
                val array = input as List<PfmCategorySum>
                // Narrows the overview to the filtered category and returns its children
                try {
                    // If no sum matches, first throws and an empty list is returned with overview
                    // unchanged; otherwise overview keeps its account and dates but takes the
                    // matching sum's totals.
                    val sum = array.first { it.category.categoryId == owner.pfmDataFilter.category?.categoryId }
                    owner.overview = Summary(owner.overview.accountNumber, owner.overview.dateFrom, owner.overview.dateTo, sum.difference, sum.expense, sum.income)
                    sum.children
                } catch (e: NoSuchElementException) {
                    emptyList<PfmCategorySum>()
                }
            }
            else -> {
                owner.emptyState.set(true)
                Unit
            }
        }
    }
}
