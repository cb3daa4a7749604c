/*
 * Routes values from the device pairing screen to UI reactions, with the constructor's branch
 * number choosing how the untyped value is cast and handled. Branch 0 handles a websocket
 * transaction result: when the result is ready it starts an agreement transaction, sets result 2,
 * shows a success toast, hides the change-order view and finishes the activity; when it is
 * canceled it sets result 1 with an empty Intent and shows an error toast without finishing.
 * Branches 1 and 2 show an error toast and finish on a failed result or a non-null throwable, and
 * any other branch sets the header text from the pairing status.
 */
package at.melnemex.mbanking.activities.signing

import android.content.Intent
import android.view.View
import android.widget.Toast
import at.melnemex.mbanking.R
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.models.DevicePairingSetting
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType
import at.melnemex.mbanking.viewmodel.common.Result2
import at.melnemex.mbanking.viewmodel.setting.DevicePairingSettingViewModel
import at.melnemex.mbanking.viewmodel.signing.SigningViewModel
import io.github.muddz.styleabletoast.StyleableToast

 /**
  * Implements (Any?) -> Unit so an instance can be passed and called like a lambda; a value whose
  * type does not match the branch's cast throws ClassCastException.
  */
 class DevicePairingEventHandler (private val fragment: DevicePairingFragment,
private val branch: Int): (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (branch) {
            0 -> {
val res: Result2<Any?> = value as Result2<Any?>

                    // Only kind 1 is acted on; other kinds, a null data value or an event of any
                    // other type leave the screen unchanged.
                    if (1 == res.kind) {
            // The transactionId is forced non-null with !!, so a ready event with no id throws
            // NullPointerException before anything else runs.
            if (WebsocketNotificationType.TRANSACTION_RESULT_READY == (res.data as WebSocketTransactionResponseEvent?)?.type) {
                (fragment.viewModel as DevicePairingSettingViewModel).startTransaction(
                    (res.data as WebSocketTransactionResponseEvent?)?.transactionId!!, TransactionType.AGREEMENT)
                // Result code 2 reports the change to the caller; the canceled branch below sets
                // 1.
                fragment.requireActivity().setResult(2)
                StyleableToast.makeText(
                    fragment.requireContext(),
                    fragment.requireContext().getString(R.string.device_pairing_changed_success),
                    Toast.LENGTH_LONG,
                    R.style.stylabletoast_info
                ).show()
                (fragment.viewModel as SigningViewModel).changeOrderVisibility.set(View.GONE)
                fragment.requireActivity().finish()
            } else if (WebsocketNotificationType.TRANSACTION_CANCELED == (res.data as WebSocketTransactionResponseEvent?)?.type) {
                fragment.requireActivity().setResult(1, Intent())
                StyleableToast.makeText(
                    fragment.requireContext(),
                    fragment.requireContext().getString(R.string.device_pairing_changed_canceled),
                    Toast.LENGTH_LONG,
                    R.style.stylabletoast_error).show()
                (fragment.viewModel as SigningViewModel).changeOrderVisibility.set(View.GONE)
            }
     }
            }
            1 -> {
                val res: Result2<Any> = value as Result2<Any>
                // Only kind 2 is handled; any other kind is ignored.
                if (2 == res.kind) {
                    StyleableToast.makeText(
                        fragment.requireContext(),
                        ErrorUtils.getErrorMessage(fragment.requireContext(), res.error),
                        Toast.LENGTH_LONG,
                        R.style.stylabletoast_error
                    ).show()
                    fragment.activity?.finish()
                }
            }
            2 -> {
                // A null throwable is skipped by the let below, so no toast is shown and the
                // activity stays open.
                val t: Throwable? = value as Throwable?
                t?.let {
                    val message = ErrorUtils.getErrorMessage(fragment.requireContext(), it)
                    StyleableToast.makeText(
                        fragment.requireContext(),
                        message,
                        Toast.LENGTH_LONG,
                        R.style.stylabletoast_error
                    ).show()
                    fragment.requireActivity().finish()
                }
            }
            else -> {
// A null setting matches neither comparison, so the header text is left as it was.
val settingsEvent: DevicePairingSetting? = value as DevicePairingSetting?
                if (settingsEvent?.currentStatus == true) {
                    fragment.contentBinding.headerTitle.text = fragment.requireContext().getText(R.string.device_pairing_agreed_info).toString()
                } else if (settingsEvent?.currentStatus == false) {
                    fragment.contentBinding.headerTitle.text = fragment.requireActivity().getText(R.string.device_pairing_disagreed_info).toString()
                }
            }
        }
    }
}
