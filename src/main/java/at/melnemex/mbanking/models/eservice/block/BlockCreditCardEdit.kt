/*
 * Holds the block-card form state as four flags added to the shared AEServiceEdit fields; all
 * start false except orderValidAddress.
 */
package at.melnemex.mbanking.models.eservice.block

import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit

class BlockCreditCardEdit :AEServiceEdit() {
    var wasInUse: Boolean = false
    var blockCard: Boolean = false
    var orderValidAddress = true
    var orderCard: Boolean = false
}
