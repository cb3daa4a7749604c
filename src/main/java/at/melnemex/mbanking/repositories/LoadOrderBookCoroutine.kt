package at.melnemex.mbanking.repositories

import at.melnemex.mbanking.business.models.OrderBook

internal suspend fun loadOrderBookCoroutine(
    repository1: InvestmentOrderRepository, `from`: Long?
): OrderBook? {
    // A previously loaded order book is reused for the same start value
    val cached = repository1.orderBook
    // A null result is never stored, so the next call fetches again.
    if (cached != null && repository1.orderBookFrom == `from`) {
        return cached
    }
    val orderBook: OrderBook? = repository1.orderService.getOrderBook(
        null,
        null,
        null,
        null,
        null,
        null,
        `from`,
        null,
        null,
        null,
        null,
    )
    // Later calls with the same start value return this instance without asking the service.
    repository1.orderBook = orderBook
    repository1.orderBookFrom = `from`
    return orderBook
}
