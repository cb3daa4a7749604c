package at.melnemex.mbanking.features.orderrecipients.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

import at.melnemex.mbanking.features.main.ComposeLocals
import at.melnemex.mbanking.features.orderrecipients.OrderRecipientListBackResult
import at.melnemex.mbanking.ui.component.containers.BaseScreen

import com.ramcosta.composedestinations.result.ResultBackNavigator

/**
 * Edits one order recipient. After a save or a delete the result goes back to the list through
 * [resultRecipient]. A null viewModel takes the Hilt one.
 */
@Composable
fun OrderRecipientDetailScreen(
    viewModel: OrderRecipientDetailViewModel? = null,
    resultRecipient: ResultBackNavigator<OrderRecipientListBackResult>,
) {
    val model = viewModel ?: hiltViewModel()
    BaseScreen("Order Recipient Detail Screen") { activity, _ ->
        val appBarState = ComposeLocals.LocalStringProvider.current
        val uiState = model.readOnlyUiState.collectAsState()
        LaunchedEffect(Unit) { ResetViewStateEffect(appBarState)() }
        LaunchedEffect(uiState.value.recipientDeleted, uiState.value.recipientSaved) {
            BackResultEffect(resultRecipient, uiState)()
        }
        OrderRecipientDetailScreenContent(uiState.value, model::onAction)
        uiState.value.error?.let {
            model.errorHandler.ErrorHandlerDisplay(it, activity, null) { model.onAction(DismissError) }
        }
    }
}

@Composable
fun OrderRecipientDetailScreenContent(
    uiState: OrderRecipientDetailViewUiState,
    onAction: (OrderRecipientDetailViewUiAction) -> Unit,
) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        with(OrderRecipientDetailContentLambda(uiState, onAction)) { invoke() }
    }
}
