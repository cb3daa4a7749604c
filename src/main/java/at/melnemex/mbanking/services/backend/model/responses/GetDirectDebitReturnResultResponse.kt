/*
 * Carries the direct debit return status as a string, which stays null until it is set.
 */
package at.melnemex.mbanking.services.backend.model.responses

class GetDirectDebitReturnResultResponse : AbstractResponse() {

    var directDebitReturnStatus: String? = null
}
