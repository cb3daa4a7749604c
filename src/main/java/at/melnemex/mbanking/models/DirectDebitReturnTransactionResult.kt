/*
 * Holds a direct debit return status string, which may be null.
 */
package at.melnemex.mbanking.models

class DirectDebitReturnTransactionResult(
    var directDebitReturnStatus: String? = null
) : AbstractTransactionResult {
}
