/*
 * Fills the confirmation view for blocking a credit card. setData first lets the base widget apply
 * the edit, then writes a fixed description. It then either shows a card-reorder status, chosen by
 * whether a card is ordered and the address is valid, or hides the status section.
 */
package at.melnemex.mbanking.uielements

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.eservice.block.BlockCreditCardEdit
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit

class BlockCreditCardWidget (context: Context) : AEServiceEditWidget(context) {
    init {
        // Stretches the root layout to the parent's width. The view must already be present when
        // this initializer runs; otherwise reading layoutParams throws.
        findViewById<LinearLayout>(R.id.block_card_widget).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override val layoutResId: Int get() {
        return R.layout.fragment_block_credit_card_widget
    }

    override fun setData(edit: AEServiceEdit) {
        super.setData(edit)

        // Any edit that is not a BlockCreditCardEdit fails here with a ClassCastException.
        val blockEdit = edit as BlockCreditCardEdit
        val infoView: TextView = findViewById(R.id.block_card_confirmation_information)
        val orderStatusHeader: TextView = findViewById(R.id.block_card_confirmation_order_header)

        infoView.text = context.getString(R.string.electroniccash_lock_content_creditcard_lock_description)

        val orderStatus: TextView = findViewById(R.id.block_card_confirmation_order_status)

        when (blockEdit.orderCard) {
            true -> when (blockEdit.orderValidAddress) {
                true -> orderStatus.text = context.getString(R.string.electroniccash_lock_content_card_reorder_yes_address_valid)
                false -> orderStatus.text = context.getString(R.string.electroniccash_lock_content_card_reorder_yes_address_invalid)
            }
            // With no card ordered, the text is still set, but both the status line and its header
            // are hidden.
            false -> {
                orderStatus.text = context.getString(R.string.electroniccash_lock_content_card_reorder_no)
                orderStatus.visibility = View.GONE
                orderStatusHeader.visibility = View.GONE
            }
        }
    }

}
