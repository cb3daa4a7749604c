package at.melnemex.mbanking.repositories

import at.melnemex.mbanking.business.models.PortfolioSecurityIdScheme

internal suspend fun fetchSecurityCoroutine(
    repository: InvestmentOrderRepository,
    `from`: String?,
    to: PortfolioSecurityIdScheme,
    limit: String?,
): Any? {
    // The security identification and the logging uid must be set.
    return repository.orderService.getPriipDocument(
        securityIdentification = `from`!!,
        securityScheme = to,
        priipStatusLoggingUid = limit!!,
    )
}
