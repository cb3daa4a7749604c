package at.melnemex.mbanking.repositories

import at.melnemex.mbanking.business.networking.models.InvestmentOrderChangeType

/**
 * Coroutine wrapper for getInvestmentOrderChange.
 */
suspend fun InvestmentOrderRepository.getInvestmentOrderChange(
    changeType: InvestmentOrderChangeType,
    orderId: String,
    accountId: String,
    securityId: String,
    orderType: String,
    size: Int,
    amount: Long
): Any? =
    orderService.getInvestmentOrderChange(changeType, orderId, accountId, securityId, orderType, size, amount)
