package at.melnemex.mbanking.repositories

/**
 * Named arguments: `from` is the securityId, `to` the entryCount, `limit` since.
 */
internal suspend fun fetchSecurityPricesCoroutine(
    repository: InvestmentOrderRepository, `from`: String, to: Int, limit: Long
): Any? {
    return repository.orderService.getOrderBookDetailDocument(
        securityId = `from`,
        entryCount = to,
        since = limit,
    )
}
