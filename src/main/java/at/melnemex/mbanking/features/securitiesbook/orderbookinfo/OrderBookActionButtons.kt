/*
 * Renders the order-detail action buttons inside a Column. Edit, cancel and repeat appear only
 * when the matching flag of orderState is set. Each of them writes its InvestmentOrderChangeType
 * into changeTypeState first, then passes that type in a PrepareState to onOrderChange. The PDF
 * button always shows, and the invoice PDF button shows only when uiState's order reports an
 * invoice. Both PDF buttons get their onClick from OrderBookInfoClickLambda, with index 0 or 1.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookinfo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestmentOrderState
import at.melnemex.mbanking.business.networking.models.InvestmentOrderChangeType
import at.melnemex.mbanking.ui.component.butons.SecondaryButton
import at.melnemex.mbanking.ui.component.LoadingIndicators
import at.melnemex.mbanking.ui.component.butons.SecondaryIconButton
import at.melnemex.mbanking.ui.theme.getExtendedTheme

@Composable
fun ColumnScope.OrderBookActionButtons(
    onOrderChange: (PrepareState) -> Unit,
    uiState: OrderBookInfoUiState,
    orderState: State<InvestmentOrderState>,
    changeTypeState: MutableState<InvestmentOrderChangeType?>
) {
    if (orderState.value.editable) {
        // The state is written before the callback so any later reader of changeTypeState sees the
        // chosen type. The !! re-reads the value just set, so it is non-null.
        SecondaryButton(
            modifier = Modifier.padding(MaterialTheme.getExtendedTheme().spacing.medium),
            label = stringResource(R.string.orderbook_details_edit),
            onClick = {
                changeTypeState.value = InvestmentOrderChangeType.EDIT
                onOrderChange(PrepareState(changeTypeState.value!!))
            }
        )
    }

    if (orderState.value.cancelable) {
        // Same pattern as edit, but it records DELETE, and only cancelable orders show it.
        SecondaryButton(
            modifier = Modifier.padding(MaterialTheme.getExtendedTheme().spacing.medium),
            label = stringResource(R.string.orderbook_details_cancel),
            onClick = {
                changeTypeState.value = InvestmentOrderChangeType.DELETE
                onOrderChange(PrepareState(changeTypeState.value!!))
            }
        )
    }

    if (orderState.value.repeatable) {
        // Records REACTIVATE for orders flagged repeatable.
        SecondaryButton(
            modifier = Modifier.padding(MaterialTheme.getExtendedTheme().spacing.medium),
            label = stringResource(R.string.orderbook_details_repeat),
            onClick = {
                changeTypeState.value = InvestmentOrderChangeType.REACTIVATE
                onOrderChange(PrepareState(changeTypeState.value!!))
            }
        )
    }

    // remember keyed on uiState and onOrderChange keeps one click object across recompositions and
    // rebuilds it only when either key changes. This one is built with index 0; the invoice button
    // below uses 1.
    SecondaryIconButton(
        modifier = Modifier.padding(MaterialTheme.getExtendedTheme().spacing.medium),
        label = stringResource(R.string.orderbook_details_pdf),
        rightIcon = { color -> LoadingIndicators.Indicator(color = color) },
        onClick = remember(uiState, onOrderChange) { OrderBookInfoClickLambda(uiState, onOrderChange, 0) }
    )

    // Visibility here comes from uiState rather than orderState. A null investmentOrderState
    // counts as no invoice because of the == true check.
    if (uiState.investmentOrderState?.invoiceAvailable == true) {
        SecondaryIconButton(
            modifier = Modifier.padding(MaterialTheme.getExtendedTheme().spacing.medium),
            label = stringResource(R.string.orderbook_invoice_pdf),
            rightIcon = { color -> LoadingIndicators.Indicator(color = color) },
            onClick = remember(uiState, onOrderChange) { OrderBookInfoClickLambda(uiState, onOrderChange, 1) }
        )
    }
}
