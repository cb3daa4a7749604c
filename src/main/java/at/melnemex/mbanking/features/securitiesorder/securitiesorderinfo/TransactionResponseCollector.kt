/*
 * Handles one transaction result at a time. The raw status is first mapped to a Status. A success
 * looks at the event's type: ready results go on to a transaction, cancellations reset the screen
 * and inform the user, and in-progress events only mark completion. Errors reset state and record
 * the error in the UI state.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType
import at.melnemex.mbanking.viewmodel.common.Result2
import at.melnemex.mbanking.viewmodel.common.Status
import kotlinx.coroutines.flow.update

/**
 * Maps each transaction response to view-model state. A null body and any event type other than
 * RESULT_READY, CANCELED or INPROGRESS only log.
 */
internal class TransactionResponseCollector(
    private val viewModel: SecuritiesOrderInfoViewModel
) : suspend (Result2<*>) -> Unit {
    override suspend fun invoke(result: Result2<*>) {
        when (Status.of(result.status)) {
            Status.SUCCESS -> {
                // A null payload gives a null type in the when below, which falls through to the
                // logging branch.
                val event = result.data as WebSocketTransactionResponseEvent?
                viewModel.logger.info("[TRANSACTION-STATE] " + event?.type?.name)
                when (event?.type) {
                    // The event's transaction id starts a follow-up transaction of type
                    // INVESTMENT_ORDER after the view model is marked completed.
                    WebsocketNotificationType.TRANSACTION_RESULT_READY -> {
                        viewModel.setCompleted()
                        viewModel.startTransaction(
                            transactionId = event!!.transactionId,
                            transactionType = TransactionType.INVESTMENT_ORDER
                        )
                    }

                    // State is cleared before the canceled status is set, so the canceled status
                    // is what remains afterwards; loading is then stopped and a canceled message
                    // shown.
                    WebsocketNotificationType.TRANSACTION_CANCELED -> {
                        viewModel.clearState()
                        viewModel.setStatus(TransactionStatus.CANCELED_BY_USER)
                        viewModel.setLoading(false)
                        viewModel.applicationHolder.showMessage(R.string.transfer_infobox_order_canceled)
                    }

                    WebsocketNotificationType.TRANSACTION_INPROGRESS -> {
                        viewModel.setCompleted()
                    }

                    else -> { // unknown/default
                        viewModel.logger.info("[TRANSACTION-STATE] event=" + event?.type)
                    }
                }
            }

            // Only this branch switches loading off; any other non-success status clears state and
            // records the error but leaves loading as it was.
            Status.ERROR -> {
                viewModel.clearState()
                viewModel.setLoading(false)
                viewModel.uiState.update { it.copy(error = result.error) }
                viewModel.logger.error("[TRANSACTION-STATE]", result.error)
            }

            else -> {
                viewModel.clearState()
                viewModel.uiState.update { it.copy(error = result.error) }
                viewModel.logger.error("[TRANSACTION-STATE]", result.error)
            }
        }
    }
}
