package at.melnemex.mbanking.fragments

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer
import at.melnemex.mbanking.R
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.models.Signable
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType
import at.melnemex.mbanking.viewmodel.common.Result2
import io.github.muddz.styleabletoast.StyleableToast
import org.parceler.Parcels

/**
 * Signing results of a standing order. Kind 0 gets the websocket events: a ready transaction is
 * fetched, a canceled one closes the screen. Other kinds get the transaction result, which goes
 * back under "SIGNABLE" (RESULT_OK) or shows its error; either way the screen closes.
 */
class SigningResultObserver(private val fragment: StandingOrderSigningFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val result = value as Result2<*>? ?: return
        when (kind) {
            0 -> {
                if (1 != result.kind) return
                val event = result.data as WebSocketTransactionResponseEvent? ?: return
                if (WebsocketNotificationType.TRANSACTION_RESULT_READY == event.type) {
                    fragment.getViewModel().startTransaction(event.transactionId, TransactionType.STANDINGORDER)
                } else if (WebsocketNotificationType.TRANSACTION_CANCELED == event.type) {
                    fragment.requireActivity().finish()
                }
            }
            else -> {
                if (2 == result.kind) {
                    StyleableToast.makeText(fragment.requireContext(),
                        ErrorUtils.getErrorMessage(fragment.requireContext(), result.error),
                        Toast.LENGTH_LONG, R.style.stylabletoast_error).show()
                } else if (1 == result.kind) {
                    fragment.requireActivity().setResult(Activity.RESULT_OK,
                        Intent().putExtra("SIGNABLE", Parcels.wrap<Signable>(fragment.signable)))
                }
                fragment.requireActivity().finish()
            }
        }
    }
}
