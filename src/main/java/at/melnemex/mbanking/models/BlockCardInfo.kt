/*
 * Mutable card block and reorder request details; every field is nullable and starts null.
 */
package at.melnemex.mbanking.models

class BlockCardInfo {
    var city: String? = null
    var street: String? = null
    var ownername: String? = null
    var zipCode: String? = null
    var block: Boolean? = null
    var reorder: Boolean? = null
    var validAddress: Boolean? = null
}
