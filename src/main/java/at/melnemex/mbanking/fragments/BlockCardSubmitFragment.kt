/*
 * Submit step for a block-card order that supplies a BlockCardEditWidget; context!! throws if
 * createOrderWidget runs while the fragment is detached.
 */
package at.melnemex.mbanking.fragments

import at.melnemex.mbanking.uielements.AEServiceEditWidget
import at.melnemex.mbanking.uielements.BlockCardEditWidget

class BlockCardSubmitFragment : Hilt_BlockCardSubmitFragment() {

    override fun getScreenName(): String =
        "BlockCardSubmitFragment"

    override fun createOrderWidget(): AEServiceEditWidget {
        return BlockCardEditWidget(context!!)
    }
}
