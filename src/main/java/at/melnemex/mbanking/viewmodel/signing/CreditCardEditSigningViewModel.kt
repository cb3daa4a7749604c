/*
 * Signing ViewModel for a credit card edit. startTransaction fetches the transaction result
 * through the session manager and sends it to the inherited success and error handlers, which post
 * it as events.
 */
package at.melnemex.mbanking.viewmodel.signing

import android.content.Context
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.models.eservice.block.BlockCreditCardEdit
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent
import org.slf4j.LoggerFactory

class CreditCardEditSigningViewModel(
    context: Context,
    bankingSessionService: SessionEntryPoint,
    webSocketService: WebSocketServiceImpl
) : SigningViewModel(context, bankingSessionService, webSocketService), SigningCallbackA {
    var creditCardEdit: BlockCreditCardEdit? = null
    val submitCommand = SingleLiveEvent<Any>()

    override fun startTransaction(
        transactionId: String,
        transactionType: TransactionType
    ) {
        // Requires a SessionManager; any other SessionEntryPoint throws ClassCastException here.
        val result = (session as SessionManager).getTransactionResult(transactionId, transactionType)

        // Unlike the other result fetches, no progress or loading flag is toggled here; the
        // subscription is held in the inherited disposables.
        disposables.add(
            result
                .subscribe(this::getTransactionResultSuccess, this::getTransactionResultError)
        )
    }

    companion object {
        val LOG = LoggerFactory.getLogger(CreditCardEditSigningViewModel::class.java)
    }
}
