package at.melnemex.mbanking.repositories

import at.melnemex.mbanking.business.models.PortfolioSecurityIdScheme

internal suspend fun fetchSecurityCoroutine(
    repository: InvestmentOrderRepository,
    `from`: String?,
    to: PortfolioSecurityIdScheme,
    limit: String?,
): Any? {
    // The isin and securityId may be null and are passed through unchanged.
    return repository.orderService.getPriipDocument(
        isin = `from`,
        securityIdScheme = to,
        securityId = limit,
    )
}
