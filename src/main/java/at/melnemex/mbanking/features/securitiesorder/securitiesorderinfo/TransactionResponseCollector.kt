package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType
import at.melnemex.mbanking.viewmodel.common.Result2

/**
 * Maps each transaction response to view-model state. A null body and any event type other than
 * TAN, ERROR or FINISHED only log.
 */
internal class TransactionResponseCollector(
    private val viewModel: SecuritiesOrderInfoViewModel
) : suspend (Result2) -> Unit {
    override suspend fun invoke(result: Result2) {
        when (result.status) {
            Result2.Status.EVENT -> {
                val event = result.body as WebSocketTransactionResponseEvent?
                viewModel.mLogger.info("[TRANSACTION-STATE] " + event?.type?.name)
                // A null event has a null type here, so it lands in the else branch. A non-null
                // type therefore means event is non-null.
                when (event?.type) {
                    WebsocketNotificationType.TAN -> {
                        viewModel.setCompleted()
                        // After the current step is marked complete, a TAN event starts a new
                        // investment-order transaction under the event's id.
                        viewModel.startTransaction(
                            transactionId = event!!.transactionId,
                            type = TransactionType.INVESTMENT_ORDER
                        )
                    }

                    WebsocketNotificationType.ERROR -> {
                        // An ERROR event is shown to the user as a cancellation, not as a failure.
                        viewModel.clearState()
                        viewModel.setStatus(TransactionStatus.CANCELED_BY_USER)
                        viewModel.setLoading(false)
                        viewModel.applicationHolder.showMessage(R.string.transfer_infobox_order_canceled)
                    }

                    WebsocketNotificationType.FINISHED -> {
                        viewModel.setCompleted()
                    }

                    else -> { // unknown/default
                        viewModel.mLogger.info("[TRANSACTION-STATE] event=" + event?.type)
                    }
                }
            }

            Result2.Status.FAILURE -> {
                // FAILURE clears loading; the fallback branch below leaves the loading flag as it
                // is.
                viewModel.clearState()
                viewModel.setLoading(false)
                viewModel.setError(result.error)
                viewModel.mLogger.error("[TRANSACTION-STATE]", result.error)
            }

            else -> {
                viewModel.clearState()
                viewModel.setError(result.error)
                viewModel.mLogger.error("[TRANSACTION-STATE]", result.error)
            }
        }
    }
}
