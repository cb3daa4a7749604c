/*
 * Carries a statement, its optional detail and account, plus a cancel flag.
 */
package at.melnemex.mbanking.models

data class DirectDebitReturnTransactionData(

    var statement: Statement,

    var detail: StatementDetail?,

    var account: Account

) : CancelableSignable {
    override var isCanceled = false
}
