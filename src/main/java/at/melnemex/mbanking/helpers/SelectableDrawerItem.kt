package at.melnemex.mbanking.helpers

import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.R
import com.mikepenz.materialdrawer.model.i_2
import com.mikepenz.materialdrawer.model.j_2
import com.wdullaer.materialdatetimepicker.R as MdtpR

/**
 * A drawer item whose level decides whether its row is interactive and shows the arrow.
 */
class SelectableDrawerItem : j_2<SelectableDrawerItem>() {

    var listener: com.mikepenz.materialdrawer.holder.b_2? = null

    var level: Int = 0
    override fun c(
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val viewHolder = holder as i_2
        val context = viewHolder.itemView.context

        super.o(viewHolder, payloads)

        val name: AppCompatTextView = viewHolder.itemView.findViewById(R.id.material_drawer_name)
        val arrow: AppCompatImageView = viewHolder.itemView.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_arrow)

        name.setTextColor(context.getColor(MdtpR.color.mdtp_white))
        arrow.setColorFilter(context.getColor(MdtpR.color.mdtp_white))

        // only items above the first level show the arrow and can be selected
        if (level>1) {
            arrow.visibility = View.VISIBLE
        } else {
            arrow.visibility = View.GONE
        }
        // Level 0 or 1 leaves the row not clickable, not selected and disabled. Only level 2 and
        // above turns all three on.
        viewHolder.itemView.isClickable = level>1
        viewHolder.itemView.isSelected = level>1
        viewHolder.itemView.isEnabled = level>1
        name.setTypeface(Typeface.DEFAULT_BOLD)

        // The name wraps instead of being cut off. Setting lines to 2 gives every row two lines of
        // height, even for short names.
        name.isSingleLine = false
        name.minLines = 1
        name.lines = 2

        // The listener must be set before binding, or !! throws. It runs last, so it sees the
        // fully styled view.
        listener!!.a(viewHolder.itemView)
    }


}
