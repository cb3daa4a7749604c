/*
 * Binds one investment order to its repository, so invoking it fetches that order's cost
 * transparency document.
 */
package at.melnemex.mbanking.repositories

import at.melnemex.mbanking.business.models.InvestmentOrder

internal class InvestmentOrderContinuation(
    private val repository: InvestmentOrderRepository,
    private val order: InvestmentOrder,
) {
    suspend operator fun invoke() = repository.orderService.getCostTransparencyDocument(order)
}
