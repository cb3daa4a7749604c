package at.melnemex.mbanking.repositories

import at.melnemex.mbanking.models.TransactionType

/**
 * Sends the string as the ticket and the type as ticketType.
 */
internal suspend fun fetchTransactionsCoroutine(
    repository1: InvestmentOrderRepository, `from`: String, to: TransactionType
): Any? {
    return repository1.orderService.getDefaultTransactionResult(ticket = `from`, ticketType = to)
}
