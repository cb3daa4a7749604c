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
import at.melnemex.mbanking.ui.component.Header18SPTTransparentBG
import at.melnemex.mbanking.ui.component.SelectItemButton
import at.melnemex.mbanking.ui.component.butons.primaryButton
import at.melnemex.mbanking.ui.component.butons.secondaryButton
import at.melnemex.mbanking.ui.component.textfields.DatumTextField
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Holds no filter state of its own: every edit copies the whole state with one field changed and
 * passes it to onFilterChange.
 */
@Composable
fun ColumnScope.OrderBookSearchFiltersContent(
    state: OrderBookSearchState,
    onFilterChange: (OrderBookSearchState) -> Unit,
    navigator: DestinationsNavigator
) {

    Header18SPTTransparentBG(null, text = stringResource(R.string.orderbook_filter_section_date), isTransparent = MaterialTheme.getExtendedTheme().transparent)
    // The change lambda is remembered per state, so it always copies the latest state and never
    // undoes another field's edit.
    DatumTextField(
        label = stringResource(R.string.orderbook_filter_date_from),
        date = state.currentInvestmentOrderStateFilter.fromDate,
        minDate = state.setupInvestmentOrderStateFilter.createdAt,
        onDateChange = remember(state, onFilterChange) {
            { value -> onFilterChange(state.copy(currentInvestmentOrderStateFilter = state.currentInvestmentOrderStateFilter.copy(fromDate = value))) }
        }
    )
    // Both pickers take their lower bound from the setup filter's createdAt.
    DatumTextField(
        label = stringResource(R.string.orderbook_filter_date_to),
        date = state.currentInvestmentOrderStateFilter.toDate,
        minDate = state.setupInvestmentOrderStateFilter.createdAt,
        maxDate = state.currentInvestmentOrderStateFilter.fromDate,
        onDateChange = remember(state, onFilterChange) {
            { value -> onFilterChange(state.copy(currentInvestmentOrderStateFilter = state.currentInvestmentOrderStateFilter.copy(toDate = value))) }
        }
    )


    Header18SPTTransparentBG(null, text = stringResource(R.string.orderbook_filter_section_filter), isTransparent = MaterialTheme.getExtendedTheme().transparent)
    // Each control appears only when the setup filter offers options; with an empty list it is
    // hidden and the current selection stays unchanged.
    if (state.setupInvestmentOrderStateFilter.statuses.isNotEmpty()) {
        DropDownDialog(
            title = stringResource(R.string.orderbook_filter_status),
            label = stringResource(R.string.orderbook_filter_status),
            selected = state.currentInvestmentOrderStateFilter.status,
            items = ArrayList(state.setupInvestmentOrderStateFilter.statuses),
            multiSelect = true,
            onChange = remember(state, onFilterChange) {
                { value -> onFilterChange(state.copy(currentInvestmentOrderStateFilter = state.currentInvestmentOrderStateFilter.copy(status = value))) }
            }
        )
    }
    if (state.setupInvestmentOrderStateFilter.businessTypes.isNotEmpty()) {
        DropDownDialog(
            title = stringResource(R.string.orderbook_filter_business_type),
            label = stringResource(R.string.orderbook_filter_business_type),
            selected = state.currentInvestmentOrderStateFilter.businessType,
            items = ArrayList(state.setupInvestmentOrderStateFilter.businessTypes),
            multiSelect = true,
            onChange = remember(state, onFilterChange) {
                { value -> onFilterChange(state.copy(currentInvestmentOrderStateFilter = state.currentInvestmentOrderStateFilter.copy(businessType = value))) }
            }
        )
    }
    if (state.setupInvestmentOrderStateFilter.assetClasses.isNotEmpty()) {
        DropDownDialog(
            title = stringResource(R.string.orderbook_filter_order_type),
            label = stringResource(R.string.orderbook_filter_order_type),
            selected = state.currentInvestmentOrderStateFilter.assetClass,
            items = state.setupInvestmentOrderStateFilter.assetClasses,
            multiSelect = true,
            onChange = remember(state, onFilterChange) {
                { value -> onFilterChange(state.copy(currentInvestmentOrderStateFilter = state.currentInvestmentOrderStateFilter.copy(assetClass = value))) }
            }
        )
    }
    if (state.setupInvestmentOrderStateFilter.financeInstruments.isNotEmpty()) {
        // Rebuilt only when the selected instrument changes. The label needs both parts, e.g. id
        // "X1" and description "Bond" give "X1 Bond"; otherwise it is null.
        val selectedFinance = remember(state.currentInvestmentOrderStateFilter.financeInstruments) {
            mutableStateOf(
                if (state.currentInvestmentOrderStateFilter.financeInstruments?.securityIdentification != null && state.currentInvestmentOrderStateFilter.financeInstruments?.shortDescription != null)
                    "${state.currentInvestmentOrderStateFilter.financeInstruments?.securityIdentification} ${state.currentInvestmentOrderStateFilter.financeInstruments?.shortDescription}"
                else null
            )
        }
        // With no label the content is null. The count is the number of available instruments, not
        // selected ones.
        SelectItemButton(
            null,
            text = stringResource(R.string.orderbook_filter_isin),
            content = selectedFinance.value?.let { text -> { text } },
            count = state.setupInvestmentOrderStateFilter.financeInstruments.size,
            selected = false,
            onClick = remember(navigator, state) {
                { navigator.navigate("/filter/financeinstruments/${state.setupInvestmentOrderStateFilter.financeInstruments}") }
            }
        )

    }
    if (state.setupInvestmentOrderStateFilter.tradeCenters.isNotEmpty()) {
        // Null when no trade center is chosen, and then the button shows no content.
        val tradeCenterText = state.currentInvestmentOrderStateFilter.tradeCenter?.text?.invoke()
        SelectItemButton(
            null,
            text = stringResource(R.string.orderbook_filter_tradecenter),
            content = tradeCenterText?.let { text -> { text } },
            count = state.setupInvestmentOrderStateFilter.tradeCenters.size,
            selected = false,
            onClick = remember(navigator, state) {
                { navigator.navigate("/filter/tradecenters/${state.setupInvestmentOrderStateFilter.tradeCenters}") }
            }
        )
    }

    // Full height with bottom alignment pins the buttons to the bottom of the space left.
    Row(
        modifier = Modifier.fillMaxHeight(),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start
    ) {
        // Reset replaces the whole state with defaults, including the setup filter and loading set
        // back to true.
        secondaryButton(
            modifier = Modifier.weight(0.5f),
            text = stringResource(R.string.transfer_btn_reset),
            onClick = remember(onFilterChange) {
                { onFilterChange(OrderBookSearchState()) }
            }

        )
        // Both buttons weigh 0.5, so they split the width left after this gap equally.
        Spacer(modifier = Modifier.width(8.dp))
        primaryButton(
            modifier = Modifier.weight(0.5f),
            text = stringResource(R.string.orderbook_filter_search_btn),
            onClick = remember(navigator, state) {
                {
                    // Lists are joined with commas, and an empty list gives an empty value, e.g.
                    // [A, B] gives "status=A,B". Other values go in through string templates, so a
                    // null becomes the text "null".
                    navigator.navigate(
                        "orders/changeFilter" +
                                "?status=${state.currentInvestmentOrderStateFilter.status.joinToString(",")}" +
                                "&financeinstrument=${state.currentInvestmentOrderStateFilter.financeInstruments}" +
                                "&businessType=${state.currentInvestmentOrderStateFilter.businessType.joinToString(",")}" +
                                "&assetClass=${state.currentInvestmentOrderStateFilter.assetClass.joinToString(",")}" +
                                "&fromDate=${state.currentInvestmentOrderStateFilter.fromDate}" +
                                "&toDate=${state.currentInvestmentOrderStateFilter.toDate}" +
                                "&tradeCenter=${state.currentInvestmentOrderStateFilter.tradeCenter}"
                    )
                }
            }
        )
    }

}
