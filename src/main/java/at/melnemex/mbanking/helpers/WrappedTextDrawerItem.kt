package at.melnemex.mbanking.helpers

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.R
import com.mikepenz.materialdrawer.model.a_2
import com.mikepenz.materialdrawer.model.b_2
import com.wdullaer.materialdatetimepicker.R as MdtpR

class WrappedTextDrawerItem: b_2<WrappedTextDrawerItem>() {

    var listener: com.mikepenz.materialdrawer.holder.b_2? = null

    override fun c(
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Throws ClassCastException if the holder is not an a_2.
        val viewHolder = holder as a_2
        o(viewHolder, payloads)
    }

    override fun o(viewHolder: a_2, payloads: List<Any>) {
        val context = viewHolder.itemView.context

        super.o(viewHolder, payloads)

        val name: AppCompatTextView = viewHolder.itemView.findViewById(R.id.material_drawer_name)

        name.setTextColor(context.getColor(MdtpR.color.mdtp_white))

        // Wrapping is on and lines is 2, so each row takes two lines of height whatever the name's
        // length.
        name.isSingleLine = false
        name.minLines = 1
        name.lines = 2

        // The listener must be assigned before binding, or !! throws. It runs after the styling
        // above.
        listener!!.a(viewHolder.itemView)
    }
}
