package at.melnemex.mbanking.repositories

import at.melnemex.mbanking.business.models.InvestmentOrder
import at.melnemex.mbanking.business.models.VerifyInvestmentOrder

/**
 * Coroutine wrapper for verifyOrder; keeps the result in the repository.
 */
suspend fun InvestmentOrderRepository.verifyOrder(
    order: InvestmentOrder,
    force: Boolean
): VerifyInvestmentOrder {
    // verifyOrder is replaced only when the call returns; if it throws, the earlier value stays.
    return orderService.verifyInvestmentOrder(order, force).also {
        verifyOrder = it
    }
}
