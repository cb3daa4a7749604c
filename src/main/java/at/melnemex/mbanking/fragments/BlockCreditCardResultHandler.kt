/*
 * Handles values delivered to the block-credit-card signing screen, with kind choosing one of
 * three behaviours for the same fragment. Kind 0 reacts to websocket transaction events, kind 1
 * reacts to the outcome of sending the transaction, and any other kind shows a generic error
 * toast. Results go back to the calling activity as a result code, in some branches with the
 * fragment's edit object wrapped under "SIGNABLE", and most branches finish the activity.
 */
package at.melnemex.mbanking.fragments

import android.content.Intent
import android.widget.Toast
import at.melnemex.mbanking.R
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.activities.MonthHelpers
import at.melnemex.mbanking.models.TransactionResult
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType
import at.melnemex.mbanking.viewmodel.common.Result2
import at.melnemex.mbanking.viewmodel.signing.CreditCardEditSigningViewModel
import io.github.muddz.styleabletoast.StyleableToast
import org.parceler.Parcels

/**
 * Implementing the function type lets an instance be passed directly wherever an (Any?) -> Unit
 * callback is expected.
 */
class BlockCreditCardResultHandler(val fragment: BlockCreditCardSigningFragment, val kind : Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // kind selects which of the fragment's observers this instance acts as
        when(kind) {
            0 -> {
                // p1 must be a Result2 or null; a null value throws at the !! on the next line,
                // and any other type fails this cast.
                val result = p1 as Result2<*>?
                if (1 == result!!.kind) {
                    // event may be null; the safe calls on getType() then make both comparisons
                    // false and nothing happens, so event!! is reached only once the type has
                    // matched.
                    val event = result.data as WebSocketTransactionResponseEvent?
                    if (WebsocketNotificationType.TRANSACTION_RESULT_READY == event?.getType()) {
                        (fragment.getSigningViewModel() as CreditCardEditSigningViewModel).startTransaction(
                            event!!.transactionId,
                            TransactionType.BLOCK_CREDITCARD
                        )
                        // Result code 2 is set without finishing, so the activity stays open after
                        // the transaction has been started through the view model.
                        fragment.requireActivity().setResult(2)
                    } else if (WebsocketNotificationType.TRANSACTION_CANCELED == event?.getType()) {
                        fragment.requireActivity().setResult(
                            1,
                            Intent().apply {
                                // Parcels.wrap makes edit parcelable for the intent extra; the
                                // receiver reads it back with Parcels.unwrap under the same key.
                                putExtra("SIGNABLE", Parcels.wrap(fragment.edit))
                            })
                        fragment.requireActivity().finish()
                    }
                }
            }
            1 -> {
                // Unlike kind 0, this cast is to a non-null type, so a null p1 throws here.
                val sendResult : Result2<*> = p1 as Result2<*>
                if (2 == sendResult.kind) {
                    StyleableToast.makeText(fragment.requireContext(),
                        ErrorUtils.getErrorMessage(fragment.requireContext(), sendResult.error),
                        Toast.LENGTH_LONG,
                        R.style.stylabletoast_error
                    ).show()

                    fragment.requireActivity().finish()
                } else if (1 == sendResult.kind) {
                    // The document URL is copied onto edit before it is wrapped, so the returned
                    // object carries it; data must be a TransactionResult or the cast throws.
                    fragment.edit.orderDocumentUrl = (sendResult.data as TransactionResult).transactionDocumentUrl
                    fragment.requireActivity().setResult(
                        2,
                        Intent().apply {
                            putExtra("SIGNABLE", Parcels.wrap(fragment.edit))
                        })
                }

                // This runs whatever sendResult.kind is, so the activity also finishes when kind
                // is neither 1 nor 2.
                fragment.requireActivity().finish()
            }
            else -> {
                val aBoolean = p1 as Boolean?
                val context = fragment.requireContext()
                // The message is always the generic unknown-error text, whatever value p1 holds.
                val text = fragment.getString(R.string.alert_generic_unknown_error)
                MonthHelpers.showToast(context, Toast.LENGTH_LONG, R.style.stylabletoast_error, text)
            }
        }
    }
}
