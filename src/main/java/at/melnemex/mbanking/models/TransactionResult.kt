/*
 * A mutable result holding a transaction document URL and transfer state.
 */
package at.melnemex.mbanking.models

data class TransactionResult(var transactionDocumentUrl: String? = null, var transferState: TransferState? = null) : AbstractTransactionResult
