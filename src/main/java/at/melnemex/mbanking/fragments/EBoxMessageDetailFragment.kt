/*
 * Shows one EBox message, passed as a Parceler-wrapped EBoxMessage under the "message" argument,
 * and offers its deletion behind a confirmation dialog. onCreate enables the options menu and
 * creates the view model, and onCreateView binds it. onViewCreated then sets up the list, observes
 * messages and loading state, fills the header, footer and subject texts and loads the message by
 * uuid. onResume loads it again, so a first display requests it twice. The field is typed as the
 * contract, and the casts to EBoxMessageViewModel succeed only because onCreate always creates
 * that class.
 */
package at.melnemex.mbanking.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import at.melnemex.mbanking.R
import at.melnemex.mbanking.adapters.EboxMessageAdapter
import at.melnemex.mbanking.databinding.ListHeaderBinding
import at.melnemex.mbanking.models.EBoxMessage
import at.melnemex.mbanking.viewmodel.EBoxMessageViewModel
import at.melnemex.mbanking.viewmodel.EBoxMessageContract

import org.apache.commons.lang3.StringUtils
import org.parceler.Parcels
import org.slf4j.LoggerFactory
import java.text.SimpleDateFormat
import java.util.Locale

class EBoxMessageDetailFragment: BaseHiltFragmentWithAdapter() {

	private val logger = LoggerFactory.getLogger(EBoxMessageDetailFragment::class.java)

	lateinit var viewModel: EBoxMessageContract
	lateinit var adapter: EboxMessageAdapter
	lateinit var binding: ListHeaderBinding

	/**
	 * Unwraps the argument anew on each call, and arguments!! throws if the fragment was created
	 * without arguments.
	 */
	fun getMessage(): EBoxMessage {
		return Parcels.unwrap(arguments!!.getParcelable("message"))
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
		viewModel = ViewModelProvider(this).get(EBoxMessageViewModel::class.java)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		inflater.inflate(R.menu.menu_ebox_message_detail, menu)

		val message = getMessage()
		val deleteItem = menu.findItem(R.id.menu_item_delete_ebox_message)
		// A non-deletable message gets a dimmed icon (alpha 130 of 255) and a disabled item;
		// icon!! throws if the menu item has no icon.
		deleteItem.icon!!.alpha = if (message.isDeletable) 255 else 130
		deleteItem.isEnabled = message.isDeletable
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ebox_message_detail, container, false)
		binding.setVariable(BR.viewModel, viewModel)
		return binding.root
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val itemId = item.itemId
		if (itemId == R.id.menu_item_delete_ebox_message) {
			val dialogFragment = MessageDialogFragment.newInstanceFromStrings(
					getString(R.string.ebox_delete_dialog_title),
					getString(R.string.ebox_delete_dialog_message),
					getString(R.string.ebox_delete_dialog_positive),
					getString(R.string.ebox_delete_dialog_negative))
			dialogFragment.listener = object : ActionCallbacks {
				override fun onPrimaryAction() {
				// checkNotNull throws IllegalStateException when the message has no uuid, so
				// deletion needs one.
				viewModel.delete(checkNotNull(getMessage().uuid))
			}
				override fun onSecondaryAction() {}
			}
			// The dialog lives in the child fragment manager under the tag "DELETE", tying it to
			// this fragment.
			dialogFragment.show(childFragmentManager, "DELETE")
			return true
		}

		return super.onOptionsItemSelected(item)
	}

	/**
	 * Reloads on every resume, so returning to the screen refreshes the message.
	 */
	override fun onResume() {
		super.onResume()
		(viewModel as EBoxMessageViewModel).loadMessage(getMessage().uuid)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.tableList.setHasFixedSize(true)
		binding.tableList.itemAnimator = DefaultItemAnimator()
		binding.tableList.layoutManager = LinearLayoutManager(context)
		// adapter must have been assigned before this point, or reading the lateinit field throws
		// UninitializedPropertyAccessException.
		binding.tableList.adapter = adapter
		// adapter.modelManager = d_2(this, 14): a merged listener (kind 14) that EboxMessageAdapter never reads

		(viewModel as EBoxMessageViewModel).messages.observe(viewLifecycleOwner, EBoxMessageObserver(this, 0))
		(viewModel as EBoxMessageViewModel).loadingState.observe(viewLifecycleOwner, EBoxMessageObserver(this, 1))

		// UPDATE HEADER
		val message = getMessage()
		val messageViewModel = viewModel as EBoxMessageViewModel
		messageViewModel.ebox = message
		val context = messageViewModel.context
		// defaultString turns a null originator or subject into an empty string, so the text never
		// shows "null".
		messageViewModel.headerText.set(context.getString(R.string.ebox_from_date) + " " + StringUtils.defaultString(message.originator))
		messageViewModel.footerText.set(StringUtils.defaultString(message.subject))

		// Substitute delivery wins over confirmation. Otherwise an unconfirmed message shows the
		// confirm-until date and a confirmed one shows its confirmation date and time. Any other
		// message leaves subjectText unchanged. The pattern prints the full weekday name in the
		// default locale.
		if (message.substituteDeliveryAt != null) {
			messageViewModel.subjectText.set(context.getString(R.string.ebox_listitem_message_refund_delivery) + " " + SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault()).format(message.substituteDeliveryAt))
		} else if (message.isConfirmRequired) {
			if (message.confirmedAt == null) {
				messageViewModel.subjectText.set(context.getString(R.string.ebox_listitem_message_confirm_until) + " " + SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault()).format(message.confirmUntil))
			} else {
				messageViewModel.subjectText.set(context.getString(R.string.ebox_listitem_message_read_and_confirmed) + " " + SimpleDateFormat("EEEE, dd.MM.yyy - HH:mm", Locale.getDefault()).format(message.confirmedAt))
			}
		}

		(viewModel as EBoxMessageViewModel).loadMessage(message.uuid)
	}
}
