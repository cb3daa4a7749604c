package at.melnemex.mbanking.repositories

/**
 * Named arguments: `from` is the orderId and `to` the orderDate.
 */
internal suspend fun fetchHistoryCoroutine(
    repository1: InvestmentOrderRepository, `from`: Int, to: Long
): Any? {
    return repository1.orderService.getInvestmentOrderInvoiceDocument(
        orderId = `from`,
        orderDate = to,
    )
}
