package at.melnemex.mbanking.viewmodel.signing

import android.content.Context
import android.view.View
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import org.slf4j.LoggerFactory

abstract class StandingOrderSigningViewModel(
    context: Context,
    bankingSessionService: SessionEntryPoint,
    webSocketService: WebSocketServiceImpl
) : SigningViewModel(context, bankingSessionService, webSocketService),
    StandingOrderProcessor {
    /**
     * Final, so subclasses keep this result request. The progress shows from subscribe until
     * success or error, and stays if the request is disposed first.
     */
    final override fun startTransaction(transactionId: String, transactionType: TransactionType) {
        // Requires a SessionManager; any other SessionEntryPoint throws ClassCastException.
        val sessionManager = session as SessionManager
        val observable = sessionManager.backendService.getStandingOrderResult(
            sessionManager.session.sessionId, transactionId, transactionType, sessionManager.portalId)

        disposables.add(
            observable.doOnSubscribe { progressVisibility.set(View.VISIBLE) }
                .doAfterTerminate { progressVisibility.set(View.GONE) }
                .subscribe(this::getTransactionResultSuccess, this::getTransactionResultError)
        )
    }

    /**
     * The standing order's request has ended, with its result or an error: authorize can be
     * pressed again.
     */
    fun onRequestFinished() {
        authorizeEnabled.set(true)
    }

    companion object {
        val LOG = LoggerFactory.getLogger(StandingOrderSigningViewModel::class.java)
    }
}
