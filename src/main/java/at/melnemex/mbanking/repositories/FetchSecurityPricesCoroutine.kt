package at.melnemex.mbanking.repositories

/**
 * Named arguments: `from` is the depotAccountNumber, `to` the hostReference, `limit` the hostDate.
 */
internal suspend fun fetchSecurityPricesCoroutine(
    repository: InvestmentOrderRepository, `from`: String, to: Int, limit: Long
): Any? {
    return repository.orderService.getOrderBookDetailDocument(
        depotAccountNumber = `from`,
        hostReference = to,
        hostDate = limit,
    )
}
