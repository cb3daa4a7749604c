/*
 * Adds four flags to AEServiceEdit; orderValidAddress starts true and the other three start false.
 */
package at.melnemex.mbanking.models.eservice.block

import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit

class BlockCardEdit : AEServiceEdit() {
    var blockCard: Boolean = false

    var orderCard: Boolean = false

    var orderValidAddress: Boolean = true
    var wasInUse: Boolean = false
}
