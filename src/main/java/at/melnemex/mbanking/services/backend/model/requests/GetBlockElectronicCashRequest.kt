/*
 * Holds a nullable account number and card index, each kept as a string that starts null.
 */
package at.melnemex.mbanking.services.backend.model.requests

class GetBlockElectronicCashRequest {
    var accountNumber: String? = null

    var cardIndex: String? = null
}
