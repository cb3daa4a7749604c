/*
 * Shows a card-block edit: the shared account, card and date fields from the base widget, plus a
 * lock description and a line saying whether a replacement card is reordered.
 */
package at.melnemex.mbanking.uielements

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.eservice.block.BlockCardEdit
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit

class BlockCardEditWidget : AEServiceEditWidget {

    override val layoutResId: Int
        get() = R.layout.block_card_order_widget

    constructor(context: Context) : super(context) {
        // The base constructor has already inflated and added the layout, so this lookup finds the
        // widget's own row and stretches it to full width.
        val layout = findViewById<LinearLayout>(R.id.block_card_widget)
        layout.layoutParams.width = LayoutParams.MATCH_PARENT
    }

    override fun setData(edit: AEServiceEdit) {
        super.setData(edit)

        // Any edit that is not a BlockCardEdit throws ClassCastException here, after the shared
        // fields have already been set.
        val data = edit as BlockCardEdit

        val descView = findViewById<TextView>(R.id.block_card_confirmation_information)

        descView.text = context.getString(R.string.electroniccash_lock_content_card_lock_description)

        val reorderView = findViewById<TextView>(R.id.block_card_confirmation_order_status)

        // Three outcomes: no reorder, a reorder to a valid address, or a reorder with an invalid
        // address.
        val text = if (data.orderCard) {
            if (data.orderValidAddress) {
                context.getString(R.string.electroniccash_lock_content_card_reorder_yes_address_valid)
            } else {
                context.getString(R.string.electroniccash_lock_content_card_reorder_yes_address_invalid)
            }
        }
        else {
            context.getString(R.string.electroniccash_lock_content_card_reorder_no)
        }

        reorderView.text = text
    }
}
