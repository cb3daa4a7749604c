/*
 * Response to blocking a credit card, carrying an optional transaction reference.
 */
package at.melnemex.mbanking.services.backend.model.responses

class UpdateBlockCreditCardResponse : AbstractResponse() {
    val txReference: String? = null
}
