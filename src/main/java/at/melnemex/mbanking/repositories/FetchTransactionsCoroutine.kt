package at.melnemex.mbanking.repositories

import at.melnemex.mbanking.models.TransactionType

/**
 * Sends the string as the transactionId and the type as transactionType.
 */
internal suspend fun fetchTransactionsCoroutine(
    repository1: InvestmentOrderRepository, `from`: String, to: TransactionType
): Any? {
    return repository1.orderService.getDefaultTransactionResult(transactionId = `from`, transactionType = to)
}
