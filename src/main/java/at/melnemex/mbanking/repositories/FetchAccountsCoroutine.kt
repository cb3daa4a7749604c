/*
 * Returns orderService.getInvestorProfile() from the given repository without further processing.
 */
package at.melnemex.mbanking.repositories

internal suspend fun fetchAccountsCoroutine(
    repository1: InvestmentOrderRepository,
): Any? {
    return repository1.orderService.getInvestorProfile()
}
