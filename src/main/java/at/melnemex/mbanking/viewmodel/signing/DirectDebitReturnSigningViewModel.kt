package at.melnemex.mbanking.viewmodel.signing

import android.content.Context
import androidx.lifecycle.MutableLiveData
import at.melnemex.mbanking.models.DirectDebitReturnTransactionData
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.services.session.SessionManagerImpl
import org.slf4j.LoggerFactory

class DirectDebitReturnSigningViewModel(
    context: Context,
    bankingSessionService: SessionManager,
    webSocketService: WebSocketServiceImpl
) : SigningViewModel(context, bankingSessionService, webSocketService), DirectDebitReturnSigningContract {
    var directDebitReturnData: DirectDebitReturnTransactionData? = null
    val resultLiveData = MutableLiveData<Any>()

    /**
     * Requires a SessionManagerImpl; any other SessionManager throws ClassCastException.
     */
    override fun startTransaction(transactionId: String, transactionType: TransactionType) {
        val sessionManager = session as SessionManagerImpl
        val observable = sessionManager.backendService.getDirectDebitReturnTransactionResult(
            sessionManager.sessionContext.sessionId, transactionId, transactionType, sessionManager.currentToken())
        // loadingEvents gets true on subscribe and false after success or error. Both results go
        // to the inherited handlers, and the subscription is held in the inherited disposables.
        disposables.add(
            observable.doOnSubscribe { loadingEvents.postValue(true) }
                .doAfterTerminate { loadingEvents.postValue(false) }
                .subscribe(this::getTransactionResultSuccess, this::getTransactionResultError)
        )
    }

    companion object {
        val LOG = LoggerFactory.getLogger(DirectDebitReturnSigningContract::class.java)
    }
}
