/*
 * Expandable drawer entry that restyles each bound row: the name is white, bold and up to two
 * lines, the arrow is white, and the background comes from itemHolder's iconRes. Whether a row
 * shows its arrow and is clickable, selected and enabled depends only on its level.
 */
package at.melnemex.mbanking.helpers

import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.R
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem
import com.wdullaer.materialdatetimepicker.R as MdtpR

class SelectableDrawerItem : ExpandableDrawerItem() {

    /**
     * Must be set before the item is bound, because bindView reads iconRes from it with !! and
     * throws if it is null.
     */
    var itemHolder: ImageHolder? = null

    // The level is the drawer item's own (BaseDrawerItem.level).
    override fun bindView(
        holder: ExpandableDrawerItem.ViewHolder,
        payloads: List<Any>
    ) {
        val viewHolder = holder
        val context = viewHolder.itemView.context

        // The base binding runs first, so the styling below overrides what it sets on the same
        // views.
        super.bindView(viewHolder, payloads)

        val name: AppCompatTextView = viewHolder.itemView.findViewById(R.id.material_drawer_name)!!
        val arrow: AppCompatImageView = viewHolder.itemView.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_arrow)!!

        name.setTextColor(context.getColor(MdtpR.color.mdtp_white))
        arrow.setColorFilter(context.getColor(MdtpR.color.mdtp_white))

        // only items above the first level show the arrow and can be selected
        if (level>1) {
            arrow.visibility = View.VISIBLE
        } else {
            arrow.visibility = View.GONE
        }
        viewHolder.itemView.isClickable = level>1
        viewHolder.itemView.isSelected = level>1
        viewHolder.itemView.isEnabled = level>1
        name.setTypeface(Typeface.DEFAULT_BOLD)

        name.isSingleLine = false
        name.minLines = 1
        // setLines(2) fixes the height at two lines, so one-line names get the same row height as
        // wrapped ones.
        name.setLines(2)

        viewHolder.itemView.setBackgroundResource(itemHolder!!.iconRes)
    }


}
