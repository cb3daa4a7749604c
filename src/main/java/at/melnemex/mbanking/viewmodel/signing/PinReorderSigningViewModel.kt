/*
 * Signs a PIN card reorder. onSignatureButtonClicked copies the session's authentication method
 * and the selected device into the edited reorder, sends it to the backend and shows progress
 * while the call runs. startTransaction fetches a transaction's outcome from the session and
 * passes it to the inherited success and error handlers. Every subscription is added to
 * disposables.
 */
package at.melnemex.mbanking.viewmodel.signing

import android.content.Context
import android.view.View
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.models.eservice.pin.PinReorderEdit
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent
import at.melnemex.mbanking.services.session.SessionManager
import org.slf4j.LoggerFactory

class PinReorderSigningViewModel(
    context: Context,
    bankingSessionService: SessionEntryPoint,
    webSocketServiceImpl: WebSocketServiceImpl
) : SigningViewModel(context,
    bankingSessionService,
    webSocketServiceImpl
), SigningCallbackC {

    /**
     * Receives true when placing the reorder fails, through PinReorderResultHandler kind 1.
     */
    val resultLiveData = SingleLiveEvent<Any>()

    var pinReorderEdit: PinReorderEdit? = null

    companion object {
        val LOG = LoggerFactory.getLogger(PinReorderSigningViewModel::class.java)
    }

    /**
     * Places the PIN reorder with the edited data, signed with the chosen device: its reference starts the wait for the
     * transaction's result (PinReorderResultHandler 0), an error posts a result event (1).
     */
    fun onSignatureButtonClicked() {
        // pinReorderEdit must be set before this call, because each !! below throws if it is null.
        val sessionManager = session as SessionManager
        pinReorderEdit!!.authenticationMethodName = sessionManager.authenticationMethod.methodName
        // With no device selected, a null id is sent.
        pinReorderEdit!!.authenticationDeviceId = selectedDevice?.id
        // Progress becomes visible on subscribe and is hidden after success or error alike,
        // because doAfterTerminate runs on both.
        disposables.add(
            sessionManager.backendService.updatePinReorderCardState(sessionManager.session.sessionId, pinReorderEdit!!, sessionManager.portalId)
                .doOnSubscribe { progressVisibility.set(View.VISIBLE) }
                .doAfterTerminate { progressVisibility.set(View.GONE) }
                .subscribe(SigningDispatcher(PinReorderResultHandler(this, 0), 11), SigningDispatcher(PinReorderResultHandler(this, 1), 12))
        )
    }

    override fun startTransaction(
        transactionId: String,
        transactionType: TransactionType
    ) {
        // The transactionType is passed through unchanged, and both outcomes go to handlers
        // inherited from SigningViewModel.
        disposables.add(
            session.getTransactionResult(
                transactionId,
                transactionType
            ).subscribe(::getTransactionResultSuccess, ::getTransactionResultError)
        )
    }
}
