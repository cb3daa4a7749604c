/*
 * Observes signing and strong-authentication results for the secure login fragment, with kind
 * choosing one of three roles. Kind 0 handles the final outcome, either showing an error dialog or
 * setting a result code, and then finishes the activity. Kind 1 handles websocket events, starting
 * the authentication transaction that fits the fragment's auth type, or showing a cancel toast and
 * finishing. Any other kind sets up the action button from the device list of the fragment's view
 * model.
 */
package at.melnemex.mbanking.fragments

import android.widget.Toast
import at.melnemex.mbanking.R
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.models.StrongAuthenticationType
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType
import at.melnemex.mbanking.viewmodel.common.Result2
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel as DeviceSelectionViewModel
import at.melnemex.mbanking.viewmodel.StrongAuthenticationViewModel
import android.view.View
import io.github.muddz.styleabletoast.StyleableToast

/**
 * Being a function from Result2 lets an instance be registered directly as an observer callback.
 */
class SigningStateObserver(val fragment: SecureLoginFragment, val kind : Int) : (Result2<*>?) -> (Unit) {
    override fun invoke(result: Result2<*>?) {
        // kind selects which of the fragment's observers this instance acts as
        when(kind) {
            0 -> {
                // A null result throws at the !! here; for kind 2 the error is shown if present,
                // and finish still runs when error is null.
                if (2 == result!!.kind) {
                    val error = result.error
                    if (error != null) {
                        val fm = fragment.childFragmentManager
                        val activity = fragment.requireActivity()
                        ErrorUtils.showErrorDialog(error, fm, activity)
                    }
                    fragment.requireActivity().finish()
                } else if (1 == result.kind) {
                    // Result code 1 is set before finishing so the calling activity receives it.
                    fragment.requireActivity().setResult(1)
                    fragment.requireActivity().finish()
                }
            }
            1 -> {
                // A null result or any kind other than 1 is ignored in this role.
                if(result != null && 1 == result.kind) {
                    // The non-null cast requires data to be a WebSocketTransactionResponseEvent;
                    // anything else throws.
                    val transactionEvent : WebSocketTransactionResponseEvent = result.data as WebSocketTransactionResponseEvent
                    if (WebsocketNotificationType.TRANSACTION_RESULT_READY == transactionEvent.getType()) {
                        // Only LOGIN and UPGRADE start a transaction, each with its own
                        // TransactionType; for any other auth type a ready event does nothing.
                        if(StrongAuthenticationType.LOGIN == fragment.getAuthType()) {
                            (fragment.getViewModel() as StrongAuthenticationViewModel).startTransaction(
                                transactionEvent.transactionId, TransactionType.STRONG_AUTHENTICATION_LOGIN)
                        } else if(StrongAuthenticationType.UPGRADE == fragment.getAuthType() ) {
                            (fragment.getViewModel() as StrongAuthenticationViewModel).startTransaction(
                                transactionEvent.transactionId, TransactionType.STRONG_AUTHENTICATION)
                        }
                    } else if (WebsocketNotificationType.TRANSACTION_CANCELED == transactionEvent.getType()) {
                        // Shows the cancel toast first, then finishes the activity.
                        StyleableToast.makeText(fragment.requireContext(),
                            fragment.getString(R.string.authentication_canceled),
                            Toast.LENGTH_LONG,
                            R.style.stylabletoast_error).show()
                        fragment.requireActivity().finish()
                    }
                }
            }
            else -> {
                val binding = fragment.binding
                // The button is re-enabled before the kind check, so it stays enabled even when
                // kind is not 1; a null result then throws at the !! below.
                binding.actionButton.setEnabled(true)
                if (1 == result!!.kind) {
                    val viewModel = fragment.getViewModel() as DeviceSelectionViewModel
                    // Listening starts before the device list is read and the button is shown.
                    viewModel.startListening()
                    binding.actionButton.setVisibility(View.VISIBLE)
                    val device = viewModel.selectedDevice
                    // With two devices the button stays enabled and opens StrongAuthClickListener
                    // with index 1; with one it is disabled and its listener cleared; with none
                    // only the text changes, so it stays enabled with any earlier listener.
                    if (viewModel.devices.size > 1) {
                        binding.actionButton.setEnabled(true)
                        binding.actionButton.setOnClickListener(StrongAuthClickListener(fragment, 1))
                    } else if (viewModel.devices.size == 1) {
                        binding.actionButton.setEnabled(false)
                        binding.actionButton.setOnClickListener(null);
                    } else if (viewModel.devices.isEmpty()) {
                        binding.actionButton.setText(R.string.authorizationdevice_no_device_available);
                    }

                    // selectedDevice is read before the size checks and shown whenever it is
                    // non-null, whatever the device count.
                    if (device != null) {
                        fragment.showDevice(device)
                    }
                }
            }
        }
    }
}
