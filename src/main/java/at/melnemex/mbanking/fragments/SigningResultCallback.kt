/*
 * A function object that PinReorderFragment uses as a callback, where callbackId selects one of
 * three roles. Id 0 shows a generic error toast. Id 1 reacts to websocket events for the pending
 * transaction, and any other id handles the loaded transaction result. Every branch except id 0
 * reads the value as a Result2, taking data when kind is 1 and the error when kind is 2.
 */
package at.melnemex.mbanking.fragments

import android.content.Intent
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.StyleableToastHelper
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.models.AbstractTransactionResult
import at.melnemex.mbanking.models.TransactionResult
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType
import at.melnemex.mbanking.viewmodel.common.Result2
import at.melnemex.mbanking.viewmodel.signing.SigningViewModel
import io.github.muddz.styleabletoast.StyleableToast
import org.parceler.Parcels

class SigningResultCallback
(private val fragment: PinReorderFragment, private val callbackId: Int) : (Any?) -> Unit {
	override fun invoke(value: Any?) {
		when (callbackId) {
			0 -> {
				// shows a generic error toast
				val context = fragment.requireContext()
				val message = fragment.getString(R.string.alert_generic_unknown_error)
				StyleableToastHelper.showToast(context, 1, R.style.stylabletoast_error, message)
			}
			1 -> {
				// handles websocket events for the pending transaction
				val result = (value as Result2<*>?)!!
				val fragment = fragment
				if (1 == result.kind) {
					val event = result.data as WebSocketTransactionResponseEvent?
					if (WebsocketNotificationType.TRANSACTION_RESULT_READY == event?.type) {
						(fragment.viewModel as SigningViewModel).loadTransactionResult(event?.transactionId, TransactionType.PINREORDER_ELECTRONICCASH)
						// Only the result code 2 is set here; the activity is not finished,
						// because loadTransactionResult later delivers the result to the final
						// branch.
						fragment.requireActivity().setResult(2)
					} else if (WebsocketNotificationType.TRANSACTION_CANCELED == event?.type) {
						// On cancel the activity returns code 1 with the unchanged edit under
						// "SIGNABLE" and closes at once.
						fragment.requireActivity().setResult(1, Intent().apply { putExtra("SIGNABLE", Parcels.wrap(fragment.edit)) })
						fragment.requireActivity().finish()
					}
				}
			}
			else -> {
				// handles the loaded transaction result
				val result = (value as Result2<*>?)!!
				val fragment = fragment
				val kind = result.kind
				if (2 == kind) {
					val context = fragment.requireContext()
					val message = ErrorUtils.getErrorMessage(fragment.requireContext(), result.error)
					StyleableToast.makeText(context, message, 1, R.style.stylabletoast_error).show()
					fragment.requireActivity().finish()
				} else if (1 == kind) {
					val transactionResult = result.data as AbstractTransactionResult?
					val edit = fragment.edit
					// Throws ClassCastException if the result is null or another
					// AbstractTransactionResult subtype.
					edit.orderDocumentUrl = (transactionResult as TransactionResult).transactionDocumentUrl
					fragment.requireActivity().setResult(2, Intent().apply { putExtra("SIGNABLE", Parcels.wrap(fragment.edit)) })
				}
				// This runs for every kind, so any result delivered here ends the activity; after
				// kind 2 it runs a second time.
				fragment.requireActivity().finish()
			}
		}
	}
}
