/*
 * Forwards all eleven nullable arguments, unchanged, to orderService.getOrderBook and returns its
 * result as Any?.
 */
package at.melnemex.mbanking.repositories

internal suspend fun createOrderBookCoroutine(
    repository: InvestmentOrderRepository,
    `from`: String?,
    to: String?,
    limit: String?,
    maxResults: String?,
    loginTimeout: Int?,
    loginRetryCount: Long?,
    progressTimeout: Long?,
    socketTimeout: Long?,
    proxyUrlString: String?,
    proxyAuthUser: String?,
    reference: String?,
): Any? {
    // Arguments are passed by position, and many are String?, so swapping two of them still
    // compiles.
    return repository.orderService.getOrderBook(
        from,
        to,
        limit,
        maxResults,
        loginTimeout,
        loginRetryCount,
        progressTimeout,
        socketTimeout,
        proxyUrlString,
        proxyAuthUser,
        reference,
    )
}
