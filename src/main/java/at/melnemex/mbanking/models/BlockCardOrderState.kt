package at.melnemex.mbanking.models

/**
 * Block/re-order a card form
 */
public data class BlockCardOrderState (
    /**
     * Is address valid
     */
    var validAddress: Boolean = false,
    /**
     * Should card be re-ordered as well as blocked
     */
    var reorderCard: Boolean = false
): AEServiceOrderState()
