/*
 * Shows the details of one EBoxMessage in a sectioned RecyclerView. Rows of view type 1 are header
 * strings. Rows of view type 2 are EBoxMessageDetail items with text, a confirmation banner and
 * attachment rows that start downloads. context, sessionService and eboxMessage are lateinit and
 * must be assigned before binding, or access throws. While the message has no readAt, binding a
 * detail sends a READ confirmation through the session's backend service. VisibilityAction handles
 * progress, MessageReadConsumer the result and ErrorToastConsumer failures.
 */
package at.melnemex.mbanking.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.AdapterClickListener
import at.melnemex.mbanking.databinding.AmountHeaderBinding
import at.melnemex.mbanking.databinding.AbstractAttachmentBinding
import at.melnemex.mbanking.models.EBoxMessage
import at.melnemex.mbanking.models.EBoxMessageDetail
import at.melnemex.mbanking.services.backend.model.requests.EBoxConfirmationType
import at.melnemex.mbanking.services.download.DownloadHelper
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.viewholder.ItemViewHolder
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.text.SimpleDateFormat
import java.util.Locale

class EboxMessageAdapter : SectionedListAdapter<Any, RecyclerView.ViewHolder>() {
    lateinit var sessionService: SessionEntryPoint
    lateinit var context: Context
    lateinit var downloadService: DownloadHelper
    lateinit var backendService: Any
    lateinit var eboxMessage: EBoxMessage
    val log: Logger = LoggerFactory.getLogger(EboxMessageAdapter::class.java)

    /**
     * A header is inserted between two details unless AppUtils.isSameDay holds for their receivedAt
     * times.
     */
    override fun isSameSection(first: Any, second: Any): Boolean {
        // Both items must be EBoxMessageDetail with a non-null receivedAt; otherwise the cast or
        // the !! throws.
        val message = first as EBoxMessageDetail
        val message1 = second as EBoxMessageDetail
        return !_COROUTINE.AppUtils.isSameDay(message.receivedAt!!.time, message1.receivedAt!!.time)
    }

    override fun headerFor(item: Any): String {
        val message = item as EBoxMessageDetail
        val receivedAtLabel = context.getString(R.string.ebox_listitem_message_received_at)
        val receivedAt = message.receivedAt
        val locale = Locale.getDefault()
        // The header shows the localized label, then the full weekday name, the day and month as
        // two digits, the full year (a run of three y letters is not the two-digit form), and the
        // 24-hour time.
        val formatted = SimpleDateFormat("EEEE, dd.MM.yyy - HH:mm", locale).format(receivedAt)
        return receivedAtLabel + " " + formatted
    }

    /**
     * Fills the banner of one detail row. substituteDeliveryAt on the message takes precedence. If
     * it is absent, a detail that needs confirmation shows one of three states. Otherwise the
     * banner is hidden unless the message was read and has at most one conversation.
     */
    fun bindConfirmationState(position: Int, holder: ItemViewHolder) {
        val detail = displayItems[position] as EBoxMessageDetail
        // confirmation is only possible once every attachment has been opened
        val allAttachmentsOpened = detail.attachments.all { it.opened == true }
        holder.binding.messageText.text = Html.fromHtml(detail.text, 0)
        val binding = holder.binding
        // Holders are reused, so the banner, button, icon and background are reset to defaults
        // before any branch changes them.
        binding.confirmationContainer.visibility = View.VISIBLE
        val confirmButton = binding.confirmButton
        confirmButton.visibility = View.GONE
        binding.confirmationIcon.visibility = View.GONE
        val backgroundColor = context.resources.getColor(R.color.ebox_detail_confirmation_background, context.theme)
        val confirmationContainer = binding.confirmationContainer
        confirmationContainer.setBackgroundColor(backgroundColor)
        val confirmationText = binding.confirmationText
        if (eboxMessage.substituteDeliveryAt != null) {
            confirmationText.text = context.getString(
                R.string.ebox_detailitem_message_refund_delivery,
                SimpleDateFormat("EEEE, dd.MM.yyy - HH:mm", Locale.getDefault()).format(eboxMessage.substituteDeliveryAt)
            )
        } else if (detail.isConfirmRequired) {
            val confirmationIcon = binding.confirmationIcon
            confirmationIcon.visibility = View.GONE
            // The three states are: unconfirmed with an unopened attachment shows the
            // open-attachments hint with the icon; unconfirmed with all attachments opened shows
            // the confirm button; confirmed shows the label with confirmedAt. The first two also
            // switch the background to the corporate color.
            if (detail.confirmedAt == null && !allAttachmentsOpened) {
                confirmationText.text = context.getString(R.string.ebox_listitem_message_open_attachments)
                confirmationIcon.visibility = View.VISIBLE
                confirmationContainer.setBackgroundColor(context.resources.getColor(R.color.corporate, context.theme))
            } else if (detail.confirmedAt == null && allAttachmentsOpened) {
                confirmationContainer.setBackgroundColor(context.resources.getColor(R.color.corporate, context.theme))
                confirmationText.text = context.getString(R.string.ebox_listitem_message_confirmed)
                confirmButton.visibility = View.VISIBLE
            } else if (detail.confirmedAt != null) {
                val label = context.getString(R.string.ebox_listitem_message_read_and_confirmed)
                confirmationText.text = label + " " +
                        SimpleDateFormat("EEEE, dd.MM.yyy - HH:mm", Locale.getDefault()).format(detail.confirmedAt)
            }
        } else {
            confirmationContainer.visibility = View.GONE
            // Example: readAt set and conversations 1 shows the read-at line, while conversations
            // 2 leaves the banner hidden.
            if (eboxMessage.readAt != null && eboxMessage.conversations <= 1) {
                confirmationContainer.visibility = View.VISIBLE
                val label = context.getString(R.string.ebox_listitem_message_read_at)
                confirmationText.text = label + " " +
                        SimpleDateFormat("EEEE, dd.MM.yyy - HH:mm", Locale.getDefault()).format(eboxMessage.readAt)
            }
        }
    }

    /**
     * displayItems holds header strings and details together, so the count covers both row types.
     */
    override fun getItemCount(): Int {
        return displayItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        val items = displayItems
        // Type 2 binds a detail row. Type 1 writes the header string into the itemView, cast to
        // TextView. Any other type binds nothing.
        if (itemViewType == 2) {
            val messageHolder = ItemViewHolder::class.java.cast(holder)
            val detail = items[position] as EBoxMessageDetail
            // The condition is checked on every bind of a detail row, so the request is sent each
            // time a row binds while eboxMessage.readAt is still null.
            if (eboxMessage.readAt == null) {
                val sessionManager = sessionService as at.melnemex.mbanking.services.session.SessionManager
                // sessionService must actually be a SessionManager, or this cast throws.
                // detail.uuid must not be null.
                sessionManager.backendService.confirmEboxMessage(sessionManager.session.sessionId, detail.uuid!!, EBoxConfirmationType.READ.code, sessionManager.portalId)
                    .doAfterTerminate(VisibilityAction(0, messageHolder))
                    .doOnSubscribe(VisibilityAction(1, messageHolder))
                    .subscribe(MessageReadConsumer(this, position, messageHolder, 0), ErrorToastConsumer(this, 0))
            }
            val itemContext = messageHolder.binding.root.context
            val inflater = LayoutInflater.from(itemContext)
            val binding = messageHolder.binding
            // Clears attachment views added by an earlier bind of this reused holder, before new
            // ones are added below.
            binding.attachmentsContainer.removeAllViews()
            val clickListener = AdapterClickListener(this, detail, messageHolder, position, 2)
            binding.confirmButton.setOnClickListener(clickListener)
            // Called after the click listener is set, because bindConfirmationState decides
            // whether the confirm button is visible.
            bindConfirmationState(position, messageHolder)
            for (attachment in (items[position] as EBoxMessageDetail).attachments) {
                val attachmentBinding = DataBindingUtil.inflate<AmountHeaderBinding>(
                    inflater,
                    R.layout.ebox_message_item_attachment,
                    null,
                    false
                )
                // Sizes use decimal units: a dataSize of 2,500,000 gives 2.5.
                val sizeInMegabytes = attachment.dataSize / 1000.0 / 1000.0
                attachmentBinding.titleText.text =
                    itemContext.getString(R.string.ebox_attachment_label, attachment.name, sizeInMegabytes)
                binding.attachmentsContainer.addView(attachmentBinding.root)
                // Each attachment row gets its own listener, which holds the attachment, the row's
                // binding and the owning detail.
                attachmentBinding.root.setOnClickListener(
                    AttachmentDownloadListener(this, attachment, attachmentBinding, detail)
                )
            }
        } else if (getItemViewType(position) == 1) {
            (holder.itemView as TextView).text = items[position] as String
        }
    }

    /**
     * Only view types 1 and 2 are created; any other value throws IllegalArgumentException. Type 1
     * inflates a plain header layout, and type 2 a data-bound detail layout whose binding is
     * stored on the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_ebox_conversation_header, parent, false)
            return ConversationHeaderViewHolder(view)
        }
        if (viewType == 2) {
            val binding = DataBindingUtil.inflate<AbstractAttachmentBinding>(
                LayoutInflater.from(parent.context),
                R.layout.listitem_ebox_message_detail,
                parent,
                false
            )
            val holder = ItemViewHolder(binding.root)
            holder.binding = binding
            return holder
        }
        throw IllegalArgumentException("Unknown view type $viewType")
    }
}
