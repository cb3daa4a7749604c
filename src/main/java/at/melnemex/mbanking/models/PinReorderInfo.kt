/*
 * Mutable holder of four nullable strings: zip code, owner name, city, street.
 */
package at.melnemex.mbanking.models

class PinReorderInfo {
    var zipCode: String? = null
    var ownername: String? = null
    var city: String? = null
    var street: String? = null
}
