/*
 * Extends AbstractTransactionRequest with agreed, which only this class can set, and
 * underOwnNameAndAccount, fixed at true.
 */
package at.melnemex.mbanking.services.backend.model.requests

class GetBigDataAgreementRequest : AbstractTransactionRequest() {

    var agreed: Boolean = false
        private set

    val underOwnNameAndAccount = true
}
