package at.melnemex.mbanking.repositories

/**
 * Coroutine wrapper for loadAccount.
 */
suspend fun InvestmentOrderRepository.loadAccount(searchTerm: String): Any? =
    orderService.searchSecurities(searchTerm)
