/*
 * Badgeable drawer entry whose name is white and wraps over two lines, with the row background
 * taken from itemHolder's iconRes after the base binding.
 */
package at.melnemex.mbanking.helpers

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.R
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem
import com.wdullaer.materialdatetimepicker.R as MdtpR

class WrappedTextDrawerItem: AbstractBadgeableDrawerItem<WrappedTextDrawerItem>() {

    /**
     * Required before binding; bindView dereferences it with !! and throws if it is null.
     */
    var itemHolder: ImageHolder? = null

    override fun bindView(viewHolder: AbstractBadgeableDrawerItem.ViewHolder, payloads: List<Any>) {
        val context = viewHolder.itemView.context

        super.bindView(viewHolder, payloads)

        val name: AppCompatTextView = viewHolder.itemView.findViewById(R.id.material_drawer_name)!!

        name.setTextColor(context.getColor(MdtpR.color.mdtp_white))

        name.isSingleLine = false
        name.minLines = 1
        // A fixed two-line height keeps short and wrapped rows the same size.
        name.setLines(2)

        viewHolder.itemView.setBackgroundResource(itemHolder!!.iconRes)
    }
}
