/*
 * Result of a standing order transaction: document URL and resulting status.
 */
package at.melnemex.mbanking.models

data class StandingOrderResult(
    val transactionDocumentUrl: String?,
    val standingOrderState: StandingOrderStatus?) : AbstractTransactionResult
