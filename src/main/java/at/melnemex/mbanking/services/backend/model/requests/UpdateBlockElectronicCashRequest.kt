package at.melnemex.mbanking.services.backend.model.requests

/**
 * Eservice Request to request changing the block state of a card.
 */
@SuppressWarnings("unused")
class UpdateBlockElectronicCashRequest : AbstractEServiceRequest() {
    /**
     * All three flags default to false when a caller leaves them unset.
     */
    var block: Boolean = false
    var reorder: Boolean = false
    var validAddress: Boolean = false
}
