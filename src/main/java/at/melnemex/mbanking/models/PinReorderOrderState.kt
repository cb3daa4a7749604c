/*
 * Adds a mutable validAddress flag, defaulting to false, to AEServiceOrderState.
 */
package at.melnemex.mbanking.models

data class PinReorderOrderState
    constructor(
        var validAddress: Boolean = false,
    ) :
    AEServiceOrderState()
