/*
 * Handles one activation result. On success it branches on the websocket event type to start the
 * transaction, handle a cancellation or note progress. On an error or any other status it clears
 * loading and stores a non-null error in the UI state.
 */
package at.melnemex.mbanking.features.securitiesorder.investorprofile

import android.app.Application
import android.content.Context
import android.widget.Toast
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType
import at.melnemex.mbanking.viewmodel.common.Result2
import at.melnemex.mbanking.viewmodel.common.Status
import io.github.muddz.styleabletoast.StyleableToast
import kotlinx.coroutines.flow.update

internal suspend fun TransactionResponseCoroutine(
    viewModel: InvestorProfileViewModel,
    it: Result2<*>,
) {
    when (Status.of(it.status)) {
        Status.SUCCESS -> {
            // A SUCCESS result without data yields a null event, and its null type falls to the
            // else branch, where it is logged.
            val event = it.data as WebSocketTransactionResponseEvent?

            when (event?.type) {
                WebsocketNotificationType.TRANSACTION_RESULT_READY -> {
                    viewModel.showLoading()

                    // The event is non-null here because its type matched RESULT_READY.
                    val transactionId = event!!.transactionId
                    // The id from the ready event goes to startTransaction, tagged as an investor
                    // profile transaction.
                    viewModel.startTransaction(transactionId, TransactionType.INVESTOR_PROFILE)
                }
                // A canceled response shows the error-styled cancel message and sets renewResult
                // to false.
                WebsocketNotificationType.TRANSACTION_CANCELED -> {
                    viewModel.clearLoading()
                    viewModel.setLoading(false)
                    val context: Context = viewModel.application
                    StyleableToast.makeText(
                        context,
                        context.getString(R.string.investor_profile_extend_cancel),
                        Toast.LENGTH_LONG,
                        R.style.stylabletoast_error
                    ).show()
                    viewModel.uiState.update { s ->
                        s.copy(renewResult = false)
                    }
                }
                // In progress only shows loading again and leaves the UI state unchanged.
                WebsocketNotificationType.TRANSACTION_INPROGRESS -> {
                    viewModel.showLoading()

                }

                else -> {
                    viewModel.logger.error(
                        "unhandled type in ${event?.type}"
                    )
                }
            }

        }
        // Unlike the fallback branch, ERROR also calls setLoading(false). A null error leaves any
        // earlier error in the state untouched.
        Status.ERROR -> {
            viewModel.clearLoading()
            viewModel.setLoading(false)
            val error = it.error

            if (error != null) {
                viewModel.uiState.update { s ->
                    s.copy(error = error)
                }
            }

        }
        else -> {
            // Any status that is neither success nor error clears loading without calling
            // setLoading(false), and stores the error only when one is present.
            viewModel.clearLoading()

            val error = it.error

            if (error != null) {
                viewModel.uiState.update { s ->
                    s.copy(error = error)
                }
            }

        }
    }
}
