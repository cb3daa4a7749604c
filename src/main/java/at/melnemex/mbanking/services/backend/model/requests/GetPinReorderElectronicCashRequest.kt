/*
 * Holds a nullable account number and card index, both strings and null until assigned.
 */
package at.melnemex.mbanking.services.backend.model.requests

class GetPinReorderElectronicCashRequest {
    var accountNumber: String? = null

    var cardIndex: String? = null
}
