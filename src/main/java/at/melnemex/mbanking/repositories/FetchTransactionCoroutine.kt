/*
 * Requests the investment order result for the transaction id in from through the repository's
 * orderService.
 */
package at.melnemex.mbanking.repositories

import at.melnemex.mbanking.models.TransactionType

internal suspend fun fetchTransactionCoroutine(
    repository: InvestmentOrderRepository, `from`: String, to: TransactionType
): Any? {
    return repository.orderService.getInvestmentOrderResult(transactionId = `from`)
}
