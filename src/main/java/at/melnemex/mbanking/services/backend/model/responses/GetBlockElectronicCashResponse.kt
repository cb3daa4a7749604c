/*
 * Holds the same nullable field set as GetBlockCreditCardResponse, and each field defaults to
 * null.
 */
package at.melnemex.mbanking.services.backend.model.responses

class GetBlockElectronicCashResponse : AbstractResponse() {

    val block: Boolean? = null
    val city: String? = null
    val ownerName: String? = null
    val reorder: Boolean? = null
    val street: String? = null
    val validAddress: Boolean? = null
    val zipCode: String? = null
}
