/*
 * Holds the single String argument of the transaction limit web view destination.
 */
package at.melnemex.mbanking.destinations

data class TransactionLimitWebViewNavArgs(
    val transactionLimitType: String,
) {
    override fun toString(): String = "NavArgs(transactionLimitType=$transactionLimitType)"
}
