/*
 * Mutable holder for nullable blocking flags and owner name and address fields, all null until
 * set.
 */
package at.melnemex.mbanking.models

class BlockCreditCardInfo {
    var validAddress: Boolean? = null
    var block: Boolean? = null
    var ownername: String? = null
    var street: String? = null
    var zipCode: String? = null
    var city: String? = null
}
