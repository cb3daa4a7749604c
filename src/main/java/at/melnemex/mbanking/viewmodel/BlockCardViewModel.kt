/*
 * Follows a card-blocking transaction once its id is known: startTransaction asks the
 * SessionManager for the transaction result and hands each Rx callback to a BlockCardResultHandler
 * chosen by index. The resulting subscription is kept in the inherited disposables container.
 */
package at.melnemex.mbanking.viewmodel

import at.melnemex.mbanking.fragments.CallbackDispatcher
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BlockCardViewModel(bankingSessionService: SessionEntryPoint, webSocketService: WebSocketServiceImpl) : BaseTransactionViewModel(bankingSessionService, webSocketService), PushNotificationContract {
    val LOG: Logger =
            LoggerFactory.getLogger(BlockCardViewModel::class.java)

    /**
     * Index 0 shows loading on subscribe, 4 posts the transaction result and 5 its failure to
     * events.
     */
    override fun startTransaction(transactionId: String, transactionType: TransactionType) {
        // The session is cast to SessionManager, so any other SessionEntryPoint implementation
        // throws ClassCastException here before anything is subscribed.
        val disposable = (session as SessionManager).getTransactionResult(transactionId, transactionType)
                .doOnSubscribe(CallbackDispatcher(BlockCardResultHandler(this, 0), 29))
                .doAfterTerminate(RxAdapter(this, 0))
                .subscribe(RxAdapter(BlockCardResultHandler(this, 4), 0), RxAdapter(BlockCardResultHandler(this, 5), 1))

        // The subscription is added to the shared container, which keeps the handle rather than
        // dropping it.
        disposables.add(disposable)
    }

    companion object {
        /**
         * A compile-time constant of 0 on the companion, not tied to any handler index used here.
         */
        const val DEFAULT_STATE: Int = 0
    }
}
