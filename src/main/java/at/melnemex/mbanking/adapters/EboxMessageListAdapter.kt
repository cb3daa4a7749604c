/*
 * Lists e-box messages, binding each EBoxMessage's subject, sender, icons, dates and section
 * header into a ListItemViewHolder row. Unread messages, those with no readAt, are drawn in bold.
 * A single status line is chosen from importance, substitute delivery and confirmation state, in a
 * fixed order of precedence. context must be set before the first bind. agreementHandler, whose
 * target must be a Fragment, must be set before a row is tapped, because the click opens the
 * detail screen through that fragment.
 */
package at.melnemex.mbanking.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.ListItemBinding
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementListener
import at.melnemex.mbanking.models.EBoxMessage
import at.melnemex.mbanking.viewholder.ListItemViewHolder
import org.apache.commons.lang3.StringUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EboxMessageListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context
    var agreementHandler: BigDataAgreementListener? = null
    /**
     * Every entry must be an EBoxMessage.
     */
    val items: ArrayList<Any> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ListItemViewHolder
        val b = holder.binding
        val message = items[position] as EBoxMessage

        b.importantText.visibility = if (message.isImportant) View.VISIBLE else View.GONE

        // The header shows when either header flag is set; its text is chosen near the end of the
        // bind.
        val visHeader =
            if (message.isShowImportantHeader || message.isShowReceivedDateHeader) View.VISIBLE else View.GONE

        b.header.visibility = visHeader

        val subject = message.subject
        b.subjectText.text = subject

        val readDate: Date? = message.readAt
        // Unread rows keep the current font family but turn bold, and read rows reset to the
        // default normal face. Both branches set all three views, so a recycled row never keeps
        // the previous message's weight.
        if (readDate == null) {
            b.subjectText.setTypeface(holder.binding.subjectText.typeface, Typeface.BOLD)
            b.originatorText.setTypeface(holder.binding.originatorText.typeface, Typeface.BOLD)
            b.statusText.setTypeface(holder.binding.statusText.typeface, Typeface.BOLD)
        } else {
            b.subjectText.setTypeface(null, Typeface.NORMAL)
            b.originatorText.setTypeface(null, Typeface.NORMAL)
            b.statusText.setTypeface(null, Typeface.NORMAL)
        }

        var originator: String? = message.originator
        // A null originator becomes empty, so the line shows only the "from" label followed by a
        // space.
        if (originator == null) {
            originator = ""
        } else if (!StringUtils.isEmpty(originator)) {
            // Strip with null characters removes whitespace at both ends, so "  Sender  " becomes
            // "Sender".
            originator = StringUtils.strip(originator, null)
            if (originator != null) {
                // strip trailing whitespace
                var length = originator.length
                while (length != 0 && Character.isWhitespace(originator[length - 1])) {
                    length--
                }
                originator = originator.substring(0, length)
            }
        }
        b.originatorText.text = context.getString(R.string.ebox_from_date) + " " + originator

        // The status view is visible for important messages, messages needing confirmation, and
        // messages with a substitute delivery date.
        val visStatusIcon =
            if (message.isImportant || message.isConfirmRequired || message.substituteDeliveryAt != null) View.VISIBLE else View.GONE

        b.statusText.visibility = visStatusIcon
        val visibilityAttachment = if (message.isAttachments) View.VISIBLE else View.GONE

        b.attachmentImg.visibility = visibilityAttachment
        // The lock icon is the inverse of deletable: it shows only for messages that cannot be
        // deleted.
        val visibilityDeletable = if (message.isDeletable) View.GONE else View.VISIBLE

        b.lockImg.visibility = visibilityDeletable

        // Show received date for important lines
        if (message.isImportant) {
            var importantLine = context.getString(R.string.ebox_listitem_message_received_at)
            val mydate = holder.binding.importantText
            // Important messages must have receivedAt; otherwise !! throws NullPointerException.
            val receivedDate: Date = message.receivedAt!!
            importantLine += " " + SimpleDateFormat(
                "dd.MM.yyy - HH:mm",
                Locale.getDefault()
            ).format(receivedDate.time)
            mydate.text = importantLine
        }
        val statusLine = holder.binding.statusText
        // Precedence: important, unread and not needing confirmation gives "to read"; otherwise a
        // substitute delivery date; otherwise the confirmation state; otherwise empty text, which
        // clears text left over from a recycled row.
        if (message.isImportant && message.readAt == null && !message.isConfirmRequired) {
            // Important & Unread
            val myLine = context.getString(R.string.ebox_listitem_message_to_read)
            statusLine.text = myLine
        } else {
            if (message.substituteDeliveryAt != null) {
                // Substitute (refund) delivery
                val myLine = context.getString(R.string.ebox_listitem_message_refund_delivery)
                val date = DateFormat.getDateInstance(
                    DateFormat.MEDIUM,
                    Locale.getDefault()
                ).format(message.substituteDeliveryAt)
                statusLine.text = "$myLine $date"
            } else {
                if (message.isConfirmRequired) {
                    if (message.confirmedAt == null) {
                        // Confirm Required, not yet confirmed
                        val myLine = context.getString(R.string.ebox_listitem_message_confirm_until)
                        // A message needing confirmation that is not yet confirmed must carry
                        // confirmUntil.
                        val expiresDate: Date = message.confirmUntil!!
                        val date = DateFormat.getDateInstance(
                            DateFormat.MEDIUM,
                            Locale.getDefault()
                        ).format(expiresDate)
                        statusLine.text = "$myLine $date"
                    } else {
                        // Confirm Required, read and confirmed
                        val myLine =
                            context.getString(R.string.ebox_listitem_message_read_and_confirmed)
                        val receivedDate: Date = message.confirmedAt!!
                        val confirmedDate = SimpleDateFormat(
                            "dd.MM.yyy - HH:mm",
                            Locale.getDefault()
                        ).format(receivedDate.time)
                        statusLine.text = "$myLine $confirmedDate"
                    }
                } else {
                    statusLine.text = ""
                }
            }
        }

        // Time or Date headline
        if (message.isShowReceivedDateHeader) {
            // Show "Day of the week, day"
            val headerDate: Date = message.receivedAt!!
            val date =
                SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault()).format(headerDate)
            holder.binding.header.text = date
        } else {
            // If neither flag is set, the header keeps its old text but is hidden through
            // visHeader.
            if (message.isShowImportantHeader) {
                holder.binding.header.text =
                    context.getString(R.string.ebox_listitem_important)
            }
        }
        // Opens the message; the list fragment (the handler's target) gets the result as request 1.
        b.root.setOnClickListener {
            val fragment = agreementHandler!!.target as androidx.fragment.app.Fragment
            fragment.startActivityForResult(android.content.Intent(context, at.melnemex.mbanking.activities.EBoxMessageDetailActivity::class.java)
                .putExtra("extra", org.parceler.Parcels.wrap(message)), 1)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ListItemBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.listitem_ebox_message, viewGroup, false
        )
        val holder = ListItemViewHolder(binding.root)
        // onBindViewHolder relies on binding being set right after the holder is built.
        holder.binding = binding
        return holder
    }
}
