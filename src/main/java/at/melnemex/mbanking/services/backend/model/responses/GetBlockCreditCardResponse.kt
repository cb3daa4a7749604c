/*
 * Every field defaults to null: the block and reorder flags, the owner name, the address parts and
 * the address-validity flag.
 */
package at.melnemex.mbanking.services.backend.model.responses

class GetBlockCreditCardResponse : AbstractResponse() {

    val block: Boolean? = null
    val city: String? = null
    val ownerName: String? = null
    val reorder: Boolean? = null
    val street: String? = null
    val validAddress: Boolean? = null
    val zipCode: String? = null
}
