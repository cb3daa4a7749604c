/*
 * Reacts to a Result2 value for a DirectDebitReturnFragment, with caseId choosing one of three
 * behaviours. Case 0 handles websocket transaction events: a ready result starts the
 * direct-debit-return transaction and sets result code 2, while a cancellation returns the
 * statement under SIGNABLE with code 1 and closes the activity. Case 1 handles the signing
 * outcome. On kind 2 it shows an error toast and closes; on kind 1 it returns the view model's
 * statement with code 2 and closes. Any other caseId only shows a toast for a non-null error.
 */
package at.melnemex.mbanking.activities.signing

import io.github.muddz.styleabletoast.StyleableToast
import android.app.Activity
import android.widget.Toast
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.MonthHelpers
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.models.CancelableSignable
import at.melnemex.mbanking.models.DirectDebitReturnTransactionData
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType
import at.melnemex.mbanking.viewmodel.common.Result2
import at.melnemex.mbanking.viewmodel.signing.DirectDebitReturnSigningViewModel
import at.melnemex.mbanking.viewmodel.signing.SigningCallbackB
import org.parceler.Parcels

class SigningResultHandler(private val owner: DirectDebitReturnFragment, private val caseId: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val fragment = owner
        // The cast throws for null or for any value that is not a Result2; within cases 0 and 1, a
        // kind other than 1 or 2 falls through and does nothing.
        val result = value as Result2<*>
        when (caseId) {
            0 -> {
                if (1 == result.kind) {
                    // Both branches compare the event type read from result.data, so when data or
                    // its type is null neither branch matches and nothing happens.
                    if (WebsocketNotificationType.TRANSACTION_RESULT_READY == (result.data as WebSocketTransactionResponseEvent?)?.type) {
                        val viewModel = fragment.getViewModel() as SigningCallbackB
                        val event = result.data as WebSocketTransactionResponseEvent?
                        val transactionId = event?.transactionId
                        val type = TransactionType.DIRECT_DEBIT_RETURN
                        (viewModel as DirectDebitReturnSigningViewModel).startTransaction(transactionId!!, type)
                        fragment.requireActivity().setResult(2)
                    } else if (WebsocketNotificationType.TRANSACTION_CANCELED == (result.data as WebSocketTransactionResponseEvent?)?.type) {
                        val activity: Activity = fragment.requireActivity()
                        val intent: android.content.Intent = android.content.Intent()
                        val signable: CancelableSignable = (fragment.signable as DirectDebitReturnTransactionData).statement
                        intent.putExtra("SIGNABLE", Parcels.wrap(signable))
                        // On cancellation the statement is returned with code 1, as success returns
                        // it with code 2, and the activity closes.
                        activity.setResult(1, intent)
                        fragment.requireActivity().finish()
                    }
                }
            }

            1 -> {
                // kind 2 carries an error, kind 1 a successful result
                if (2 == result.kind) {
                    StyleableToast.makeText(fragment.requireContext(),
                        ErrorUtils.getErrorMessage(fragment.requireContext(), result.error),
                        Toast.LENGTH_LONG,
                        R.style.stylabletoast_error).show()
                    val activity: Activity? = fragment.activity
                    activity?.finish()
                } else if (1 == result.kind) {
                    val activity: Activity? = fragment.activity
                    if (activity != null) {
                        val intent: android.content.Intent = android.content.Intent()
                        // The statement is taken from the view model's directDebitReturnData, not
                        // from fragment.signable as in case 0.
                        val viewModel = fragment.getViewModel() as DirectDebitReturnSigningViewModel
                        val returnData = viewModel.directDebitReturnData
                        val statement = returnData?.statement
                        intent.putExtra("SIGNABLE", Parcels.wrap(statement))
                        activity.setResult(2, intent)
                    }

                    // Finishing sits outside the null check, so the result is set only while
                    // attached, but finish is attempted either way and is skipped by the safe call
                    // when there is no activity.
                    val activity1: Activity? = fragment.activity
                    activity1?.finish()
                }
            }

            else -> {
                // Only the error field is read here, whatever the kind, and a null error shows
                // nothing.
                val error = result.error
                if (error != null) {
                    MonthHelpers.showToast(fragment.requireContext(),
                        Toast.LENGTH_LONG,
                        R.style.stylabletoast_error,
                        ErrorUtils.getExceptionMessage(fragment.requireContext(), error))
                }
            }
        }
    }
}
