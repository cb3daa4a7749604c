/*
 * Forwards the six order arguments, unchanged, to orderService.prepareInvestmentOrder and returns
 * its result as Any?.
 */
package at.melnemex.mbanking.repositories

import at.melnemex.mbanking.business.models.InvestmentOrderOperation
import at.melnemex.mbanking.business.models.InvestmentOrderType
import at.melnemex.mbanking.business.models.PortfolioSecurityIdScheme

internal suspend fun placeInvestmentOrderCoroutine(
    repository1: InvestmentOrderRepository,
    `from`: String,
    to: String,
    limit: PortfolioSecurityIdScheme,
    maxResults: InvestmentOrderOperation,
    loginTimeout: InvestmentOrderType,
    loginRetryCount: String,
): Any? {
    // Arguments are passed by position, so this order must match prepareInvestmentOrder's
    // parameters. Swapping from and to would still compile.
    return repository1.orderService.prepareInvestmentOrder(
        `from`,
        to,
        limit,
        maxResults,
        loginTimeout,
        loginRetryCount,
    )
}
