/*
 * Holds an account number and card index, both stored as text and null until set.
 */
package at.melnemex.mbanking.services.backend.model.requests

class GetBlockCreditCardRequest {
    var accountNumber: String? = null

    var cardIndex: String? = null
}
