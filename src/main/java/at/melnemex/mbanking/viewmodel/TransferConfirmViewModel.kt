/*
 * Drives confirming a transfer in two stages. sendTransfer submits the TransferData through the
 * SessionManager, maps the response with TransferResultHandler index 2 and routes success and
 * error to indexes 3 and 4. startTransaction fetches the transaction result and routes success and
 * error to indexes 0 and 1. Both chains call handler index 5 on subscribe, share the same
 * after-terminate adapter, and keep their subscriptions in disposables. onTransactionResultReady
 * only sets completed, and startFinishTransaction delegates straight to startTransaction.
 */
package at.melnemex.mbanking.viewmodel

import at.melnemex.mbanking.business.repositories.eam.EamRepository
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.models.TransferData
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import SevenZip.Compression.LZMA.b_2
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TransferConfirmViewModel(sessionService: SessionEntryPoint, webSocketService: WebSocketServiceImpl, val eamRepository: EamRepository, val lzmaCodec: b_2) : BaseTransactionViewModel(sessionService, webSocketService), PaymentContract {

    var busy = false

    override fun startTransaction(transactionId: String, transactionType: TransactionType) {
        // The session must be a SessionManager; any other SessionEntryPoint makes this cast throw.
        val disp = (session as SessionManager).getTransactionResult(transactionId, transactionType)
                .doOnSubscribe(RxAdapter(TransferResultHandler(this, 5), 10))
                .doAfterTerminate(RxAdapter(this, 11))
                .subscribe(RxAdapter(TransferResultHandler(this, 0), 5), RxAdapter(TransferResultHandler(this, 1), 6))

        disposables.add(disp)
    }

    /** Sends the signed transfer; its reference becomes the transaction the websocket reports on. */
    fun sendTransfer(transferData: TransferData) {
        // map runs before the subscribe callbacks, so handler 3 receives whatever index 2
        // returned, not the raw response.
        disposables.add((session as SessionManager).sendTransfer(transferData)
                .map(TransferResultHandler(this, 2)::invoke)
                .doOnSubscribe(RxAdapter(TransferResultHandler(this, 5), 10))
                .doAfterTerminate(RxAdapter(this, 11))
                .subscribe(RxAdapter(TransferResultHandler(this, 3), 5), RxAdapter(TransferResultHandler(this, 4), 6)))
    }

    /** The server reports the result ready: the transaction is completed. */
    fun onTransactionResultReady() {
        // completed is an inherited flag, and nothing in this class sets it back to false.
        completed = true
    }

    /** Loads the finished transaction's result. */
    fun startFinishTransaction(transactionId: String, transactionType: TransactionType) {
        startTransaction(transactionId, transactionType)
    }

    companion object {
        val LOG: Logger =
                LoggerFactory.getLogger(TransferConfirmViewModel::class.java)
    }

}
