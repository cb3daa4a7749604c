/*
 * Holds an owner name and the street, city and zip code fields, each a nullable string that starts
 * as null.
 */
package at.melnemex.mbanking.services.backend.model.responses

class GetPinReorderElectronicCashResponse : AbstractResponse() {
    var city: String? = null
    var ownerName: String? = null
    var street: String? = null
    var zipCode: String? = null
}
