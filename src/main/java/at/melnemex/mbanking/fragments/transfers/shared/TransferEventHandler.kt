/*
 * Reacts to results delivered to a transfer confirmation fragment, with the integer given at
 * construction choosing the branch. Branch 0 sets up the authorize-device button, branch 1 follows
 * websocket transaction events, branch 2 stores a finished transaction on the form, and any other
 * value only reports errors. Results are told apart by kind: a kind of 1 is read as data and a
 * kind of 2 as an error. Each branch works through the fragment's methods and its view model,
 * which is cast to BaseTransactionViewModel or TransferConfirmViewModel as the branch needs.
 */
package at.melnemex.mbanking.fragments.transfers.shared

import android.view.View
import android.widget.TextView
import at.melnemex.mbanking.R
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.Form
import at.melnemex.mbanking.models.TransactionResult
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel
import at.melnemex.mbanking.viewmodel.TransferConfirmViewModel
import at.melnemex.mbanking.viewmodel.common.Result2
import io.github.muddz.styleabletoast.StyleableToast

/** Handles the results of the fragment's actions; [eventType] selects which action's result is handled. */
class TransferEventHandler(
    private val fragment: BaseTransferConfirmFragment,
    private val eventType: Int
) : Function1<Result2<out Any>, Unit> {
    override fun invoke(p1: Result2<out Any>) {
        val fragment: BaseTransferConfirmFragment = this.fragment
        when (this.eventType) {
            0 -> {
                // Progress is hidden for every result in this branch, before the kind is checked.
                fragment.setProgressVisible(false)
                // Only a kind-1 result sets up device authorization; any other kind changes
                // nothing further.
                if (1 == p1.kind) {
                    (fragment.getViewModel() as BaseTransactionViewModel).startListening()
                    val button: TextView = fragment.getAuthorizeDeviceButton()
                    button.setVisibility(View.VISIBLE)
                    val selected: AuthorizationDevice? =
                        (fragment.getViewModel() as BaseTransactionViewModel).selectedDevice
                    val devices =
                        (fragment.getViewModel() as BaseTransactionViewModel).devices
                    // With several devices the button opens a chooser. With exactly one, it is
                    // disabled and its listener is cleared. With none, only the text changes, and
                    // the enabled state and listener are left as they were.
                    if (devices.size > 1) {
                        button.setEnabled(true)
                        button.setOnClickListener(
                            View.OnClickListener {
                                fragment.chooseAuthorizationDevice()
                            }
                        )
                    } else if (devices.size == 1) {
                        button.setEnabled(false)
                        button.setOnClickListener(null)
                    } else if (devices.isEmpty()) {
                        button.setText(R.string.authorizationdevice_no_device_available)
                    }
                    // The preselected device is applied after the button is set up, whatever the
                    // device count.
                    if (selected != null)
                        fragment.selectAuthorizationDevice(selected)
                }
            }

            1 -> {
                if (1 == p1.kind) {
                    // A kind-1 result with null data is ignored, and an event type other than the
                    // three below leaves the screen unchanged.
                    if (p1.data != null) {
                        if (WebsocketNotificationType.TRANSACTION_INPROGRESS === (p1.data as WebSocketTransactionResponseEvent).type) {
                            // While the transaction is in progress, progress is shown and both the
                            // device button and the positive button are disabled.
                            fragment.setProgressVisible(true)
                            fragment.getAuthorizeDeviceButton().setEnabled(false)
                            val view: View? = fragment.positiveButton
                            view?.setEnabled(false)
                        } else if (WebsocketNotificationType.TRANSACTION_RESULT_READY === (p1.data as WebSocketTransactionResponseEvent).type) {
                            (fragment.getViewModel() as TransferConfirmViewModel).onTransactionResultReady()
                            // The form is marked as not canceled before finishing, which uses the
                            // event's transaction id and the ORDER type.
                            fragment.form?.isCanceledByUser = false
                            (fragment.getViewModel() as TransferConfirmViewModel).startFinishTransaction(
                                (p1.data as WebSocketTransactionResponseEvent).transactionId,
                                TransactionType.ORDER
                            )
                        } else if (WebsocketNotificationType.TRANSACTION_CANCELED === (p1.data as WebSocketTransactionResponseEvent).type) {
                            fragment.setProgressVisible(false)
                            // A canceled transaction is flagged on the form, and the transfer
                            // screen is reopened with the fragment's current arguments.
                            fragment.form?.isCanceledByUser = true
                            fragment.openFragment(
                                fragment.getTransferClass(),
                                fragment.arguments
                            )
                        }
                    }
                }
            }

            2 -> {
                fragment.setProgressVisible(false)
                // An error result shows its message in a toast and then finishes the whole
                // activity, not just this fragment.
                if (2 == p1.kind) {
                    val s: String = ErrorUtils.getErrorMessage(
                        fragment.requireContext(),
                        p1.error
                    )
                    StyleableToast.makeText(
                        fragment.requireContext(),
                        s,
                        1,
                        R.style.stylabletoast_error
                    ).show()
                    fragment.requireActivity().finish()
                } else if (1 == p1.kind) {
                    // The first component of TransactionResult is the document URL and the second
                    // is the state.
                    val (documentUrl, state) = p1.data as TransactionResult
                    val form: Form? = fragment.form
                    // If there is no form, the result values are dropped, but the transfer screen
                    // still opens.
                    form?.transferStateDocumentUrl = documentUrl
                    form?.transferState = state
                    fragment.openFragment(
                        fragment.getTransferClass(),
                        fragment.arguments
                    )
                }
            }

            else -> {
                // Any other event type only handles errors; a kind-1 result is ignored once
                // progress is hidden.
                fragment.setProgressVisible(false)
                if (2 == p1.kind) {
                    val s: String = ErrorUtils.getErrorMessage(
                        fragment.requireContext(),
                        p1.error
                    )
                    StyleableToast.makeText(
                        fragment.requireContext(),
                        s,
                        1,
                        R.style.stylabletoast_error
                    ).show()
                    fragment.requireActivity().finish()
                }
            }
        }
    }
}
