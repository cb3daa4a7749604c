/*
 * Transaction request carrying one agreed flag, false unless set.
 */
package at.melnemex.mbanking.services.backend.model.requests

data class UpdateBigDataAgreementRequest(
    var agreed: Boolean = false
) : AbstractTransactionRequest()
