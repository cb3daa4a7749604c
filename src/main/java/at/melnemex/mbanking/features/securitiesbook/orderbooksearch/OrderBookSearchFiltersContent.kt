/*
 * Renders the order book filter form into the caller's Column: date range pickers, criteria
 * controls, and reset and search buttons. The form keeps no filter state of its own. Each edit
 * copies the incoming OrderBookSearchState with one field of currentInvestmentOrderStateFilter
 * replaced and passes it to onFilterChange, so the caller must feed the new state back for the
 * edit to show. setupInvestmentOrderStateFilter supplies the options and decides which controls
 * appear, while currentInvestmentOrderStateFilter holds the chosen values.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.component.DropDownDialog
import at.melnemex.mbanking.ui.component.DropDownItem
import at.melnemex.mbanking.ui.component.Header18SPTTransparentBG
import at.melnemex.mbanking.ui.component.SelectItemButton
import at.melnemex.mbanking.ui.component.butons.PrimaryButton
import at.melnemex.mbanking.ui.component.butons.SecondaryButton
import at.melnemex.mbanking.ui.component.textfields.DatumTextField
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun ColumnScope.OrderBookSearchFiltersContent(
    state: OrderBookSearchState,
    onFilterChange: (OrderBookSearchState) -> Unit,
    navigator: DestinationsNavigator
) {

    Header18SPTTransparentBG(Modifier, title = stringResource(R.string.orderbook_filter_section_date), drawSeparator = false)
    // The listener is remembered with state as a key so it copies the latest state. If the key
    // were onFilterChange alone, the listener would copy an old state and undo edits made since
    // then. Both pickers are capped at maxSelectableDates.
    DatumTextField(
        label = stringResource(R.string.orderbook_filter_date_from),
        initialMillis = state.currentInvestmentOrderStateFilter.fromDate,
        maxMillis = state.setupInvestmentOrderStateFilter.maxSelectableDates,
        onDateChangedListener = remember(state, onFilterChange) {
            { value -> onFilterChange(state.copy(currentInvestmentOrderStateFilter = state.currentInvestmentOrderStateFilter.copy(fromDate = value))) }
        }
    )
    // minMillis is the chosen from date, so the to picker cannot go before it; the from picker
    // gets no minimum.
    DatumTextField(
        label = stringResource(R.string.orderbook_filter_date_to),
        initialMillis = state.currentInvestmentOrderStateFilter.toDate,
        maxMillis = state.setupInvestmentOrderStateFilter.maxSelectableDates,
        minMillis = state.currentInvestmentOrderStateFilter.fromDate,
        onDateChangedListener = remember(state, onFilterChange) {
            { value -> onFilterChange(state.copy(currentInvestmentOrderStateFilter = state.currentInvestmentOrderStateFilter.copy(toDate = value))) }
        }
    )


    Header18SPTTransparentBG(Modifier, title = stringResource(R.string.orderbook_filter_section_filter), drawSeparator = false)
    // A criterion control appears only when the setup filter offers options for it; with an empty
    // list it is omitted and its current value is left unchanged.
    if (state.setupInvestmentOrderStateFilter.statuses.isNotEmpty()) {
        // The selected DropDownItem replaces status, and the setup list is copied into a new
        // ArrayList before being passed.
        DropDownDialog(
            title = stringResource(R.string.orderbook_filter_status),
            defaultLabel = stringResource(R.string.orderbook_filter_status),
            selection = state.currentInvestmentOrderStateFilter.status,
            items = ArrayList(state.setupInvestmentOrderStateFilter.statuses),
            includeNull = true,
            onSelected = remember(state, onFilterChange) {
                { value: DropDownItem -> onFilterChange(state.copy(currentInvestmentOrderStateFilter = state.currentInvestmentOrderStateFilter.copy(status = value))) }
            }
        )
    }
    if (state.setupInvestmentOrderStateFilter.businessTypes.isNotEmpty()) {
        DropDownDialog(
            title = stringResource(R.string.orderbook_filter_business_type),
            defaultLabel = stringResource(R.string.orderbook_filter_business_type),
            selection = state.currentInvestmentOrderStateFilter.businessType,
            items = ArrayList(state.setupInvestmentOrderStateFilter.businessTypes),
            includeNull = true,
            onSelected = remember(state, onFilterChange) {
                { value: DropDownItem -> onFilterChange(state.copy(currentInvestmentOrderStateFilter = state.currentInvestmentOrderStateFilter.copy(businessType = value))) }
            }
        )
    }
    if (state.setupInvestmentOrderStateFilter.assetClasses.isNotEmpty()) {
        DropDownDialog(
            title = stringResource(R.string.orderbook_filter_order_type),
            defaultLabel = stringResource(R.string.orderbook_filter_order_type),
            selection = state.currentInvestmentOrderStateFilter.assetClass,
            items = state.setupInvestmentOrderStateFilter.assetClasses,
            includeNull = true,
            onSelected = remember(state, onFilterChange) {
                { value: DropDownItem -> onFilterChange(state.copy(currentInvestmentOrderStateFilter = state.currentInvestmentOrderStateFilter.copy(assetClass = value))) }
            }
        )
    }
    if (state.setupInvestmentOrderStateFilter.financeInstruments.isNotEmpty()) {
        // The label is recomputed only when the selected instrument changes. It joins
        // securityIdentification and shortDescription with a space, so "AB12" and "Bond" give
        // "AB12 Bond". If either part is null the label is null and the button shows no text.
        val selectedFinance = remember(state.currentInvestmentOrderStateFilter.financeInstruments) {
            mutableStateOf(
                if (state.currentInvestmentOrderStateFilter.financeInstruments?.securityIdentification != null && state.currentInvestmentOrderStateFilter.financeInstruments?.shortDescription != null)
                    "${state.currentInvestmentOrderStateFilter.financeInstruments?.securityIdentification} ${state.currentInvestmentOrderStateFilter.financeInstruments?.shortDescription}"
                else null
            )
        }
        // lineCount is the number of available instruments, not the number selected.
        SelectItemButton(
            Modifier,
            label = stringResource(R.string.orderbook_filter_isin),
            text = selectedFinance.value?.let { text -> @Composable { text } },
            lineCount = state.setupInvestmentOrderStateFilter.financeInstruments.size,
            onItemClick = remember(navigator, state) {
                // The click handler comes from OrderBookRouteBuilder with index 0, and it is
                // rebuilt when navigator or state changes so it sees the current filter. The trade
                // center button uses index 1.
                OrderBookRouteBuilder(navigator, state, 0)
            }
        )

    }
    if (state.setupInvestmentOrderStateFilter.tradeCenters.isNotEmpty()) {
        // text is a function invoked during composition; with no trade center selected the button
        // gets no text.
        val tradeCenterText = state.currentInvestmentOrderStateFilter.tradeCenter?.text?.invoke()
        SelectItemButton(
            Modifier,
            label = stringResource(R.string.orderbook_filter_tradecenter),
            text = tradeCenterText?.let { text -> @Composable { text } },
            lineCount = state.setupInvestmentOrderStateFilter.tradeCenters.size,
            onItemClick = remember(navigator, state) {
                OrderBookRouteBuilder(navigator, state, 1)
            }
        )
    }

    // fillMaxHeight with bottom alignment pushes the buttons to the bottom of the remaining
    // height; the two 0.5 weights split the width equally around the 8dp spacer.
    Row(
        modifier = Modifier.fillMaxHeight(),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start
    ) {
        // Reset replaces the whole state with OrderBookSearchState defaults, not just the current
        // filter. This sets loading to true and returns the setup options to
        // SetupInvestmentOrderStateFilter() defaults.
        SecondaryButton(
            modifier = Modifier.weight(0.5f),
            label = stringResource(R.string.transfer_btn_reset),
            onClick = remember(onFilterChange) {
                { onFilterChange(OrderBookSearchState()) }
            }

        )
        Spacer(modifier = Modifier.width(8.dp))
        // Search uses the same builder with index 2, remembered on navigator and state so it
        // carries the latest filter.
        PrimaryButton(
            modifier = Modifier.weight(0.5f),
            label = stringResource(R.string.orderbook_filter_search_btn),
            onClick = remember(navigator, state) { OrderBookRouteBuilder(navigator, state, 2) }
        )
    }

}
