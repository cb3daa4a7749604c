package at.melnemex.mbanking.repositories

/**
 * Named arguments: `from` is the entryCount and `to` the since value.
 */
internal suspend fun fetchHistoryCoroutine(
    repository1: InvestmentOrderRepository, `from`: Int, to: Long
): Any? {
    return repository1.orderService.getInvestmentOrderInvoiceDocument(
        entryCount = `from`,
        since = to,
    )
}
