/*
 * Draws the order-book info body as a composable function object built from one UI state snapshot.
 * It shows an optional status box, then the order and portfolio account between two dividers, then
 * a footer of action buttons. The order is held in a local MutableState that the buttons receive
 * and can change. That state is rebuilt from the incoming state whenever the incoming order
 * changes.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import at.melnemex.mbanking.ui.component.containers.SubContainer
import at.melnemex.mbanking.ui.theme.extendedTheme

class OrderBookInfoContentLambda(
    private val state: OrderBookInfoUiState,
    private val onAction: (OrderBookEventFunction) -> Unit,
    private val expandedState: MutableState<Boolean>
): @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Local copies that are recreated whenever the incoming order or portfolio account changes
        val orderState =
            androidx.compose.runtime.remember(
                key1 = state.investmentOrderState,
            ) { mutableStateOf(state.investmentOrderState!!) }
        val accountState =
            androidx.compose.runtime.remember(
                key1 = state.investmentPortfolioAccount,
            ) { mutableStateOf(state.investmentPortfolioAccount!!) }

        // The status box appears only when the order has a status. A missing label is shown as an
        // empty string.
        orderState.value.status.let { status ->
            if (status != null) {
                StatusBox(status, orderState.value.statusLabel ?: "")
            }
        }

        Column(
            modifier = Modifier,
        ) {
            Divider(
                modifier = Modifier.padding(MaterialTheme.extendedTheme.dimensions.dividerPadding),
                color = MaterialTheme.extendedTheme.dividerColor,
                thickness = MaterialTheme.extendedTheme.dimensions.dividerThickness
            )
            InfoContentSection(
                orderState.value,
                accountState.value
            )
            Divider(
                modifier = Modifier.padding(MaterialTheme.extendedTheme.dimensions.dividerPadding),
                color = MaterialTheme.extendedTheme.dividerColor,
                thickness = MaterialTheme.extendedTheme.dimensions.dividerThickness
            )
        }

        // The buttons receive the remembered orderState itself, not its value. Changes they make
        // redraw this content until the incoming order changes and resets it.
        SubContainer(
            footer = {
                OrderBookActionButtons(
                    state = state,
                    orderState = orderState,
                    expandedState = expandedState,
                    onAction = onAction,
                )
            },
        )
    }
}
