/*
 * Lays out the body of the security order form as a callable Composable: a page indicator, an
 * optional order header, then trade center, accounting, execution, validity and tax sections, each
 * shown or hidden by flags on state, followed by a reset and a next button. User input goes back
 * through onEvent, which is passed to the header, the execution, validity and tax sections and
 * both buttons. state.prepareInvestmentOrderUI must be non-null before invoke runs. The next
 * button's enabled flag comes from an observed Compose State, not from state.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.features.securitiesorder.securityorder.components.OrderHeaderContent

import at.melnemex.mbanking.R
import at.melnemex.mbanking.features.eamdetails.EamDetailsActionLambda
import at.melnemex.mbanking.ui.component.butons.PrimaryButton
import at.melnemex.mbanking.ui.component.butons.SecondaryButton
import at.melnemex.mbanking.ui.theme.extendedTheme

class SecurityOrderBodyContent(
    private val state: SecurityOrderState,
    private val onEvent: (SecurityOrderEvent) -> Unit,
    private val tradeCenter: at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter?,
    private val navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator?,
    private val isNextEnabled: androidx.compose.runtime.State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The selected index is fixed at 2 here; only the dot count comes from state.
        at.melnemex.mbanking.ui.component.IndicatorWormCustom(count = state.dotCount, selected = 2)
        // The !! throws NullPointerException when prepareInvestmentOrderUI is null, so this may
        // only be composed once it is set.
        val isCurrent = state.prepareInvestmentOrderUI!!
        isCurrent.orderHeader?.let { OrderHeaderContent(it, onEvent) }
        val currentInvestmentOrder = state.currentInvestmentOrder
        val tradeCenterCode = currentInvestmentOrder.tradeCenterCode
        val navController = navigator
        val investmentOrderTradeCenter = tradeCenter
        // The trade center section needs both a trade center code on the order and a non-null
        // tradeCenter, and is skipped if either is missing. Selection is turned off in edit mode,
        // and isBuy is true only for order type BUY.
        if (tradeCenterCode != null) {
            if (investmentOrderTradeCenter != null) {
                TradeCenterSection(
                    navigator = navController,
                    tradeCenter = investmentOrderTradeCenter,
                    prepareInvestmentOrderUI = isCurrent,
                    selectionEnabled = !isCurrent.editMode,
                    isBuy = currentInvestmentOrder.orderType == at.melnemex.mbanking.business.models.InvestmentOrderType.BUY,
                )
            }
        }
        AccountAccountingSection(
            state = state,
            accountings = isCurrent.accountings,
            navigator = navController,
        )
        // Unlike the trade center section, the execution section is still shown when tradeCenter
        // is null, and it receives that null.
        if (isCurrent.executionTypeChangeable) {
            ExecuteAmountSection(
                state = state,
                actions = onEvent,
                tradeCenter = investmentOrderTradeCenter,
            )
        }
        if (isCurrent.validityChangeable) {
            ValiditySection(
                state = state,
                actions = onEvent,
            )
        }
        val showTaxFields = state.showTaxFields

        if (showTaxFields) {
            CapitalYieldsTaxSection(
                state = state,
                actions = onEvent,
            )
        }
        val extraLargeSpacing = MaterialTheme.extendedTheme().dimensions.spacingExtraLarge
        androidx.compose.foundation.layout.Spacer(Modifier.height(extraLargeSpacing))
        // Both buttons get weight 0.5, so they split equally the width left after the fixed 8 dp
        // spacer.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            val resetButtonText = androidx.compose.ui.res.stringResource(R.string.transfer_btn_reset)
            SecondaryButton(
                modifier = Modifier.weight(0.5f),
                label = resetButtonText,
                onClick = androidx.compose.runtime.remember(
                    key1 = onEvent,
                ) {
                    // remember keyed on onEvent keeps the same click handler across recompositions
                    // and builds a new one only when onEvent changes; the reset and next handlers
                    // differ only in the number passed along with onEvent.
                    EamDetailsActionLambda(onEvent, 17)
                },
            )
            androidx.compose.foundation.layout.Spacer(Modifier.width(8.dp))
            val nextButtonText = androidx.compose.ui.res.stringResource(R.string.transfer_btn_next)
            // Reading value during composition subscribes this body to isNextEnabled, so the next
            // button recomposes whenever that State changes.
            val nextEnabled = isNextEnabled.value
            PrimaryButton(
                modifier = Modifier.weight(0.5f),
                label = nextButtonText,
                enabled = nextEnabled,
                onClick = androidx.compose.runtime.remember(
                    key1 = onEvent,
                ) {
                    EamDetailsActionLambda(onEvent, 18)
                },
            )
        }
    }
}
