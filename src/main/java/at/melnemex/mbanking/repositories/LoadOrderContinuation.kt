package at.melnemex.mbanking.repositories

/**
 * Coroutine wrapper for loadOrder.
 */
suspend fun InvestmentOrderRepository.loadOrder(id: String): Any? =
    orderService.renewInvestorProfileDocument(id)
