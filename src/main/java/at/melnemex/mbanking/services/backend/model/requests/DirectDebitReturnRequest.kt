/*
 * Adds direct-debit return details to AbstractTransactionRequest; every field is a nullable string
 * set after construction, amount included.
 */
package at.melnemex.mbanking.services.backend.model.requests

class DirectDebitReturnRequest : AbstractTransactionRequest() {
    var ownReference: String? = null

    var sourceAccountIdentifier: String? = null

    var recipient: String? = null

    var amount: String? = null

    var currency: String? = null

    var sourceName: String? = null

    var recipientAccountIdentifier: String? = null

}
