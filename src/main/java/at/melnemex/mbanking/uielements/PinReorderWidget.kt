/*
 * Shows the confirmation view for reordering a card PIN. After the base widget applies the edit,
 * setData builds the info text by inserting the edit's card index and account identifier into a
 * format string.
 */
package at.melnemex.mbanking.uielements

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit

class PinReorderWidget (context: Context) : AEServiceEditWidget(context) {
    init {
        findViewById<LinearLayout>(R.id.block_card_widget).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override val layoutResId: Int get() {
        return R.layout.fragment_pin_reorder_signing
    }

    override fun setData(edit: AEServiceEdit) {
        super.setData(edit)

        val infoView: TextView = findViewById(R.id.pin_reorder_confirmation_information)
        // The card index and account identifier fill the string's format arguments in that order.
        val infoText = context.getString(R.string.electroniccash_pin_reorder_info_description, edit.cardIndex, edit.accountIdentifier)
        infoView.text = infoText

    }

}
