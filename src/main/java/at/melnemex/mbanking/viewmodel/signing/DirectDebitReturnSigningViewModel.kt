/*
 * Signing ViewModel for a direct debit return. Once the order's result is ready, startTransaction
 * fetches it with the session's id and portal. It hands the outcome to the inherited handlers,
 * which post it as events while the progress indicator shows. directDebitReturnData and
 * resultLiveData are held for callers; this class itself does not write them.
 */
package at.melnemex.mbanking.viewmodel.signing

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import at.melnemex.mbanking.models.DirectDebitReturnTransactionData
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import org.slf4j.LoggerFactory

class DirectDebitReturnSigningViewModel(
    context: Context,
    bankingSessionService: SessionEntryPoint,
    webSocketService: WebSocketServiceImpl
) : SigningViewModel(context, bankingSessionService, webSocketService), SigningCallbackB {
    var directDebitReturnData: DirectDebitReturnTransactionData? = null
    val resultLiveData = MutableLiveData<Any>()

    /**
     * Requires a SessionManager; any other SessionEntryPoint throws ClassCastException.
     */
    override fun startTransaction(transactionId: String, transactionType: TransactionType) {
        // loadTransactionResult passes only non-null ids here.
        val sessionManager = session as SessionManager
        val observable = sessionManager.backendService.getDirectDebitReturnTransactionResult(
            sessionManager.session.sessionId, transactionId, transactionType, sessionManager.portalId)
        // The progress shows from subscribe until success or error. Both results go
        // to the inherited handlers, and the subscription is held in the inherited disposables.
        disposables.add(
            observable.doOnSubscribe { progressVisibility.set(View.VISIBLE) }
                .doAfterTerminate { progressVisibility.set(View.GONE) }
                .subscribe(this::getTransactionResultSuccess, this::getTransactionResultError)
        )
    }

    companion object {
        val LOG = LoggerFactory.getLogger(DirectDebitReturnSigningViewModel::class.java)
    }
}
