/*
 * Transaction request with an active flag, false by default, and a document list that starts
 * empty.
 */
package at.melnemex.mbanking.services.backend.model.requests

class UpdatePfmActivationRequest : AbstractTransactionRequest() {
    var active: Boolean = false
    var documents: List<String> = ArrayList()
}
