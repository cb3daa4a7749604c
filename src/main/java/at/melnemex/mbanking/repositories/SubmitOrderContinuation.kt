package at.melnemex.mbanking.repositories

import at.melnemex.mbanking.business.models.InvestmentOrder

/**
 * Coroutine wrapper for submitOrder.
 */
suspend fun InvestmentOrderRepository.submitOrder(
    orderId: String,
    order: InvestmentOrder
): Any? =
    orderService.sendInvestmentOrder(orderId, order)
