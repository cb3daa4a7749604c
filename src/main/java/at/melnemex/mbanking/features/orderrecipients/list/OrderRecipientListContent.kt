/*
 * Chooses the body of the recipient list screen from the UI state. It shows either an empty-state
 * message or a lazy column whose items are built by CurrencyConverterListContent from the state,
 * event handler and navigator.
 */
package at.melnemex.mbanking.features.orderrecipients.list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.features.currencyconverter.CurrencyConverterListContent
import at.melnemex.mbanking.ui.component.NoContentView
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun ColumnScope.OrderRecipientListContent(
  uiState: OrderRecipientListViewUiState,
  listState: LazyListState,
  eventHandler: (OrderRecipientListViewUiAction) -> Unit,
  navigator: DestinationsNavigator) {
    // The message appears only when the map is empty and no load is running, so an empty list
    // during a fetch shows the column instead.
    if (uiState.recipientMap.isEmpty() && !uiState.loading) {
        NoContentView(stringResource(R.string.orderrecipient_list_empty))
    } else {
        // listState keeps the scroll position across recompositions; the item builder is invoked
        // on this LazyListScope with 3.
        LazyColumn(state = listState, modifier = Modifier.fillMaxWidth(), content = { CurrencyConverterListContent(uiState, eventHandler, navigator, 3).invoke(this) })
    }
}
