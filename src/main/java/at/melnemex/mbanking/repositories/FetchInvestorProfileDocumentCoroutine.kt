/*
 * Asks orderService for the investor profile document whose documentType is the code of the given
 * InvestorProfileDocumentType.
 */
package at.melnemex.mbanking.repositories

import at.melnemex.mbanking.business.models.InvestorProfileDocumentType

internal suspend fun fetchInvestorProfileDocumentCoroutine(
    repository: InvestmentOrderRepository, `from`: InvestorProfileDocumentType
): Any? {
    return repository.orderService.getInvestorProfileDocument(documentType = `from`.code)
}
