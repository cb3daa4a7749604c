/*
 * Builds the Compose screen for placing a securities order. The outer entry point collects the
 * view model's state, feeds results from the trade center and account chooser screens back into
 * the view model, and hands the state plus an event callback to the content composable. The
 * content composable finds the matching trade center and decides whether the next step is allowed.
 * It also reacts to one-shot navigate-back and navigate-next flags by navigating and then sending
 * ConfirmationHandled. The section composables only read SecurityOrderState and report edits as
 * SecurityOrderEvent values, and validation violations are matched by property path to flag fields
 * and build their error text.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.mlkit.vision.common.internal.formatDoubleWithCurrency
import com.google.mlkit.vision.common.internal.formatNumberString
import com.google.mlkit.vision.common.internal.formatAmount
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import at.melnemex.mbanking.destinations.AccountSelectorScreenDestination
import at.melnemex.mbanking.destinations.SecuritiesOrderInfoScreenDestination
import at.melnemex.mbanking.destinations.SecuritiesOrderLawInfoScreenDestination
import at.melnemex.mbanking.features.securitiesorder.lawinfo.SecurityOrderLawInfoUiState
import at.melnemex.mbanking.destinations.TradeCenterChooserScreenDestination
import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestmentOrder
import at.melnemex.mbanking.business.models.InvestmentOrderExecutionType
import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter
import at.melnemex.mbanking.business.models.ReduceOldCapitalYieldsTax
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.ui.component.DropDownDialog
import at.melnemex.mbanking.ui.component.DropDownItem
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import at.melnemex.mbanking.ui.component.containers.BaseContainer
import at.melnemex.mbanking.ui.component.containers.HeaderSubContainer
import at.melnemex.mbanking.ui.component.textfields.TextFieldAmountCustom
import at.melnemex.mbanking.ui.theme.contentTextStyle
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import at.melnemex.mbanking.ui.theme.infoTextStyle
import at.melnemex.mbanking.ui.theme.labelTextStyle
import java.text.DateFormat
import java.util.Locale

/**
 * Set once, when this file-level property is first initialised, so it keeps the same value across
 * recompositions and screen visits.
 */
val startTimeMillis: Long = System.currentTimeMillis()

/**
 * Renders the order form and performs navigation for the given state; all user input leaves
 * through actions. A null navigator skips every navigate call, and on back navigation this leads
 * to the activity being finished.
 */
@Composable
fun SecurityOrderScreenContent(
    state: SecurityOrderState,
    actions: (SecurityOrderEvent) -> Unit,
    navigator: DestinationsNavigator?,
    activity: ComposeScreensContainerActivity
) {
    val prepareInvestmentOrderUI = state.prepareInvestmentOrderUI
    // Both flags are nullable Booleans and are null while the prepare data has not arrived.
    val showBailInInfo = prepareInvestmentOrderUI?.showBailInInfo
    val showOrderDefaultText = prepareInvestmentOrderUI?.showOrderDefaultText
    val currentInvestmentOrder = state.currentInvestmentOrder
    // Recomputed when the current order or the prepare data changes. It is null while prepare data is missing or
    // when no trade center matches the order's code.
    val tradeCenter = remember(currentInvestmentOrder, prepareInvestmentOrderUI) {
        prepareInvestmentOrderUI?.tradeCenters?.find { it.tradeCenterCode == currentInvestmentOrder.tradeCenterCode }
    }

    // True only when both flags are known and at least one of them is true. For example, bail-in
    // false and default text true gives true, while bail-in true and default text null gives
    // false, so the plain info screen is used.
    val legalInfoRequired = showBailInInfo != null && showOrderDefaultText != null && (showBailInInfo || showOrderDefaultText)
    // navigation to the next step is only allowed without violations and while it is not blocked
    val nextAllowed = rememberUpdatedState(
        state.violations.isNullOrEmpty() && !state.progressing
    )

    // Keyed on both flags, so the effect restarts whenever either changes; the inner check makes
    // it do nothing while both are false or null. When both are true, back navigation wins because
    // it is checked first.
    LaunchedEffect(state.navigateBack, state.navigateNext) {
        if (state.navigateBack == true || state.navigateNext == true) {
            when {
                // back navigation
                state.navigateBack == true ->
                    if (navigator?.navigateUp() != true) {
                        // Reached when navigateUp reports false or the navigator is null, so the
                        // hosting activity is closed instead of staying on this screen.
                        activity.finish()
                    }
                // send order
                state.navigateNext == true ->
                    if (legalInfoRequired) {
                        // Both flags are non-null here because legalInfoRequired checked them, and
                        // the == true comparison turns them into plain Booleans for the law info
                        // state.
                        navigator?.navigate(SecuritiesOrderLawInfoScreenDestination(SecurityOrderLawInfoUiState(state.buildInfoState(), showBailInInfo == true, showOrderDefaultText == true)))
                    } else {
                        // Without legal notes the order goes straight to the info screen with the
                        // same state built by buildInfoState.
                        navigator?.navigate(SecuritiesOrderInfoScreenDestination(state.buildInfoState()))
                    }
            }
            // reset navigation
            actions(ConfirmationHandled)
        }
    }

    // The loading indicator stays until prepare data exists, and the lower indicator shows while a
    // request is in progress.
    BaseContainer(
        loading = prepareInvestmentOrderUI == null,
        loadingBelow = state.progressing,
        contentPadding = PaddingValues(MaterialTheme.getExtendedTheme().sizes.containerPadding)
    ) {
        // The body builder's result is called with this container scope, so the form renders
        // inside the container's padding and loading handling.
        SecurityOrderBodyContent(
            state = state,
            onEvent = actions,
            tradeCenter = tradeCenter,
            navigator = navigator,
            isNextEnabled = nextAllowed
        )(this)
    }
}

/**
 * Entry point of the screen; the view model comes from Hilt unless one is passed in, and the two
 * result recipients deliver choices made on the chooser screens.
 */
@Composable
fun SecurityOrderScreen(
    viewModel: SecurityOrderViewModel = hiltViewModel(),
    navigator: DestinationsNavigator?,
    tradeCenterResultBackNavigator: ResultRecipient<TradeCenterChooserScreenDestination, InvestmentOrderTradeCenter>,
    accountResultBackNavigator: ResultRecipient<AccountSelectorScreenDestination, Account>
) {
    // The activity handed in by BaseScreen is used for finishing the screen and for the error
    // dialog.
    BaseScreen("Security Order Screen") { activity, _ ->
        val state = viewModel.readOnlyState.collectAsState()
        // A picked trade center or accounting account changes the order.
        tradeCenterResultBackNavigator.onNavResult(remember(viewModel) { NavResultHandler(viewModel, state, 0) })
        // The same handler type serves both recipients, with 0 for the trade center and 1 for the
        // account. remember(viewModel) keeps one handler per view model across recompositions.
        accountResultBackNavigator.onNavResult(remember(viewModel) { NavResultHandler(viewModel, state, 1) })
        // Reading state.value here recomposes the whole content on every state emission from the
        // view model.
        SecurityOrderScreenContent(
            state = state.value,
            actions = viewModel::handleAction,
            navigator = navigator,
            activity = activity
        )
        // The bank's refusal in the error dialog, as the compiled form (SecurityOrderScreenContent.java) shows it
        state.value.error?.let {
            // Dismissing the dialog sends ErrorDismissed to the view model.
            viewModel.errorHandler.ErrorHandlerDisplay(it, activity, null) { viewModel.handleAction(ErrorDismissed) }
        }
    }
}

/**
 * Draws nothing when prepare data is missing or no accounting has the order's accounting account
 * number, because the lookup then yields null and the function returns early.
 */
@Composable
internal fun AccountAccountingSection(
    state: SecurityOrderState,
    accountings: ArrayList<Account>,
    navigator: DestinationsNavigator?
) {
    // The lookup is redone only when the order's accounting account number changes, not when the
    // prepare data changes.
    val accountingAccount = remember(state.currentInvestmentOrder.accountingAccountNumber) {
        state.prepareInvestmentOrderUI?.accountings?.find { state.currentInvestmentOrder.accountingAccountNumber == it.number }
    } ?: return
    // Shows the account number, or an empty line when the matched account has none.
    HeaderSubContainer(title = stringResource(R.string.account_settlementaccount)) {
        Text(
            text = accountingAccount.number ?: "",
            modifier = Modifier.fillMaxWidth(),
            style = contentTextStyle
        )
    }
}

/**
 * Amount field; every edit is sent as AmountUpdatedText and the shown value comes back through the
 * state.
 */
@Composable
private fun AmountInput(state: SecurityOrderState, actions: (SecurityOrderEvent) -> Unit) {
    // In the dark theme the field is moved up by 5 dp; in the light theme the offset is zero.
    val noBackgroundModifier = if (MaterialTheme.getExtendedTheme().isDarkTheme) Modifier.offset(y = (-5).dp) else Modifier.offset(y = (0).dp)
    // Marked as an error whenever any violation has the property path "amount", whatever its
    // fieldRelated value.
    TextFieldAmountCustom(
        modifier = noBackgroundModifier,
        label = state.currentInvestmentOrder.investmentPortfolioSecurity?.unit,
        isError = state.violations?.firstOrNull { "amount" == it.propertyPath } != null,
        value = state.currentInvestmentOrder.amount ?: "",
        errorText = getErrorTextHandler(state, "amount"),
        onValueChange = { actions(AmountUpdatedText(it)) },
        maxLength = 5,
        onFocusChange = {}
    )
}

/**
 * Returns before drawing anything while prepare data is missing; each dropdown appears only when
 * its option list is non-empty.
 */
@Composable
internal fun CapitalYieldsTaxSection(state: SecurityOrderState, actions: (SecurityOrderEvent) -> Unit) {
    val prepareInvestmentOrderUI = state.prepareInvestmentOrderUI ?: return
    Text(text = stringResource(R.string.security_order_taxpot_info), style = infoTextStyle)
    val currentInvestmentOrder = state.currentInvestmentOrder
    if (prepareInvestmentOrderUI.reduceOldCapitalYieldsTaxes.isNotEmpty()) {
        val reduceOldCapitalYieldsTaxItem = remember(currentInvestmentOrder) {
            // Requires the order to carry a reduce-old-capital-yields-tax value whenever options
            // exist, since a null code throws here. The item is rebuilt only when the current
            // order changes.
            DropDownItem(currentInvestmentOrder.reduceOldCapitalYieldsTax?.code!!) {
                state.currentInvestmentOrder.reduceOldCapitalYieldsTax?.code.orEmpty()
            }
        }
        Text(
            text = stringResource(R.string.security_order_reduceoldcapitalyieldstaxes_label),
            fontWeight = FontWeight.Bold,
            style = labelTextStyle
        )
        // A choice is reported by the item id through ReduceOldCapitalYieldsTaxesChanged, and the
        // new selection appears once the state returns.
        DropDownDialog(
            title = stringResource(R.string.security_order_reduce_taxes_select_header),
            selection = reduceOldCapitalYieldsTaxItem,
            items = ArrayList(prepareInvestmentOrderUI.reduceOldCapitalYieldsTaxes),
            onSelected = { item -> actions(ReduceOldCapitalYieldsTaxesChanged(item.id)) }
        )
    }
    val preferredCapitalYieldsTaxCofferItems = prepareInvestmentOrderUI.preferredCapitalYieldsTaxCoffers
    if (preferredCapitalYieldsTaxCofferItems.isNotEmpty()) {
        val preferredCapitalYieldsTaxCofferItem = remember(currentInvestmentOrder) {
            // Same precondition as above: a null preferred coffer code throws while coffer options
            // exist.
            DropDownItem(currentInvestmentOrder.preferredCapitalYieldsTaxCoffer?.code!!) {
                state.currentInvestmentOrder.preferredCapitalYieldsTaxCoffer?.code.orEmpty()
            }
        }
        Text(
            text = stringResource(R.string.security_order_preferredcapitalyieldstaxcoffers_label),
            fontWeight = FontWeight.Bold,
            style = labelTextStyle
        )
        // the preferred tax coffer can only be chosen while old capital yields taxes are not reduced
        val selectionEnabled = currentInvestmentOrder.reduceOldCapitalYieldsTax != ReduceOldCapitalYieldsTax.YES
        val readOnly = currentInvestmentOrder.reduceOldCapitalYieldsTax == ReduceOldCapitalYieldsTax.YES
        // When reducing is YES the dropdown is disabled but still shows the current coffer; picks
        // send PreferredCapitalYieldsTaxCoffersChanged with the item id.
        DropDownDialog(
            title = stringResource(R.string.security_order_preferred_taxes_select_header),
            selection = preferredCapitalYieldsTaxCofferItem,
            items = ArrayList(preferredCapitalYieldsTaxCofferItems),
            enabled = selectionEnabled,
            onSelected = { item -> actions(PreferredCapitalYieldsTaxCoffersChanged(item.id)) }
        )
    }
}

/**
 * Draws the violation texts for the given property paths as an error box below a field. The texts
 * are joined with newlines, so two matches "A" and "B" give "A\nB\n", and the text is rebuilt only
 * when the current order changes.
 */
@Composable
internal fun ErrorTextHandler(state: SecurityOrderState, vararg properties: String) {
    val errorText by remember(state.currentInvestmentOrder) {
        val violations = state.violations?.filter { violation -> properties.any { it == violation.propertyPath } }
        var text = ""
        if (violations != null) {
            violations.forEachIndexed { index, violation ->
                text += violation.text
                if (violations.size != 1 || index != violations.lastIndex) {
                    text += "\n"
                }
            }
        }
        mutableStateOf(text)
    }
    // No matches, null violations or only blank texts produce blank text, and nothing is drawn.
    if (!errorText.isBlank()) {
        Text(
            text = errorText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MaterialTheme.getExtendedTheme().sizes.spacingSmall)
                .background(MaterialTheme.getExtendedTheme().errorContainerColor, RoundedCornerShape(2.dp))
                .padding(MaterialTheme.getExtendedTheme().sizes.errorTextPadding),
            color = MaterialTheme.getExtendedTheme().onErrorContainerColor,
            fontWeight = FontWeight.Light,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Order details block: the execution type choice, the amount, the limit for limit orders, and the
 * nominal value with exchange info.
 */
@Composable
internal fun ExecuteAmountSection(state: SecurityOrderState, actions: (SecurityOrderEvent) -> Unit, tradeCenter: InvestmentOrderTradeCenter?) {
    // Null when the order has no execution type, which hides the dropdown below. It is computed
    // before the early return, so this remember call runs on every composition.
    val executionTypeItem = remember(state.currentInvestmentOrder) {
        state.currentInvestmentOrder.executionType?.code?.let {
            DropDownItem(it) { state.currentInvestmentOrder.executionType?.code.orEmpty() }
        }
    }
    // Without prepare data the whole section, header included, is left out.
    val prepareInvestmentOrderUI = state.prepareInvestmentOrderUI ?: return
    HeaderSubContainer(title = stringResource(R.string.security_order_section_order_details_header)) {
        if (executionTypeItem != null) {
            // A choice sends ExecutionTypeChanged with the item id; switching to LIMIT makes the
            // limit field appear on the next state.
            DropDownDialog(
                title = stringResource(R.string.security_order_executiontypes_select_header),
                selection = executionTypeItem,
                items = ArrayList(prepareInvestmentOrderUI.executionTypes),
                onSelected = { item -> actions(ExecutionTypeChanged(item.id)) }
            )
        }
        AmountInput(state = state, actions = actions)
        // A limit order takes its limit too.
        if (state.currentInvestmentOrder.executionType == InvestmentOrderExecutionType.LIMIT) LimitInput(state = state, actions = actions)
        NominalValueText(order = state.currentInvestmentOrder, tradeCenter = tradeCenter)
    }
}

/**
 * Limit field, shown only for limit orders. Edits go out as LimitChangedText.
 */
@Composable
private fun LimitInput(state: SecurityOrderState, actions: (SecurityOrderEvent) -> Unit) {
    TextFieldAmountCustom(
        modifier = Modifier,
        label = stringResource(R.string.security_order_limit_label),
        isError = state.violations?.firstOrNull { "limit" == it.propertyPath }?.fieldRelated == true,
        value = state.currentInvestmentOrder.limit ?: "",
        errorText = getErrorTextHandler(state, "limit"),
        onValueChange = { actions(LimitChangedText(it)) },
        maxLength = 5,
        onFocusChange = {}
    )
}

/**
 * Shows the nominal value and, when the order has an exchange rate, a line with the rate, the
 * calculation price and their dates.
 */
@Composable
private fun NominalValueText(order: InvestmentOrder, tradeCenter: InvestmentOrderTradeCenter?) {
    // Formats with up to 5 fraction digits into the suffix string resource, or stays null without
    // a trading currency value.
    var nominalValueText = order.nominalValueInTradingCurrency?.let {
        stringResource(R.string.security_order_nominal_value_suffix, formatAmount(it, maxFractionDigits = 5))
    }
    if (order.accountingCurrencyDifference) {
        val nominalValueInAccountingCurrency = order.nominalValueInAccountingCurrency
        if (nominalValueInAccountingCurrency != null) {
            // For example, suffix text "T" and accounting value "A" give "T (A)". Without a
            // trading value the result is just "(A)" with no leading space.
            nominalValueText = (nominalValueText?.plus(" ") ?: "") + "(" + formatAmount(nominalValueInAccountingCurrency, maxFractionDigits = 5) + ")"
        }
    }
    // Nothing is drawn when neither nominal value produced text.
    nominalValueText?.let {
        Text(text = it, modifier = Modifier.fillMaxWidth(), style = contentTextStyle)
    }
    val accountingCurrencyExchangeRate = order.accountingCurrencyExchangeRate
    if (accountingCurrencyExchangeRate != null) {
        // Recomputed when the exchange rate, calculation price or price unit changes. Without a calculation price, an empty
        // string is used.
        val calculationPrice = remember(order.accountingCurrencyExchangeRate, order.nominalValueCalculationPrice, order.tradeCenterPriceUnit) {
            val nominalValueCalculationPrice = order.nominalValueCalculationPrice
            if (nominalValueCalculationPrice != null) {
                formatNumberString(nominalValueCalculationPrice, 2, 5, order.tradeCenterPriceUnit)
            } else {
                ""
            }
        }
        val priceDate = tradeCenter?.priceDate?.let {
            // Medium-style date in the default locale; null when the trade center or its price
            // date is missing.
            DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(it)
        }
        // Same formatting for the rate's date, which is null when the rate has no date.
        val exchangeRateDate = accountingCurrencyExchangeRate.date?.let {
            DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(it)
        }
        val exchangeRateValue = accountingCurrencyExchangeRate.value
        if (exchangeRateValue != null) {
            // The rate string is parsed through BigDecimal to a Double, and a value that does not
            // parse is passed on as null.
            val formattedRate = formatDoubleWithCurrency(exchangeRateValue.toBigDecimalOrNull()?.toDouble(), null, 4, 5)
            // The resource's placeholders are filled in order with the rate, the rate date, the
            // calculation price and the price date.
            Text(
                text = stringResource(R.string.security_order_amount_exchange_info)
                    .format(formattedRate, exchangeRateDate, calculationPrice, priceDate),
                modifier = Modifier.fillMaxWidth(),
                style = infoTextStyle
            )
        }
    }
}

/**
 * Stop limit field that works like the limit field, checking violations for the path "stopLimit"
 * and sending StopLimitChangedText on edits.
 */
@Composable
private fun StopLBLInput(state: SecurityOrderState, actions: (SecurityOrderEvent) -> Unit) {
    TextFieldAmountCustom(
        modifier = Modifier,
        label = stringResource(R.string.security_order_stoplimit_label),
        isError = state.violations?.firstOrNull { "stopLimit" == it.propertyPath }?.fieldRelated == true,
        value = state.currentInvestmentOrder.stopLimit ?: "",
        errorText = getErrorTextHandler(state, "stopLimit"),
        onValueChange = { actions(StopLimitChangedText(it)) },
        maxLength = 5,
        onFocusChange = {}
    )
}

/**
 * Shows the matched trade center's code under its header, or an empty line when no trade center
 * matched.
 */
@Composable
internal fun TradeCenterSection(
    navigator: DestinationsNavigator?,
    tradeCenter: InvestmentOrderTradeCenter?,
    prepareInvestmentOrderUI: SecurityOrderData,
    isBuy: Boolean,
    selectionEnabled: Boolean
) {
    HeaderSubContainer(title = stringResource(R.string.security_order_section_tradecenter_header)) {
        Text(
            text = tradeCenter?.tradeCenterCode ?: "",
            modifier = Modifier.fillMaxWidth(),
            style = contentTextStyle
        )
    }
}

/**
 * Puts the validity content under its header and calls Content in the scope of a
 * ValiditySectionContent built from the state and the event callback.
 */
@Composable
internal fun ValiditySection(state: SecurityOrderState, actions: (SecurityOrderEvent) -> Unit) {
    HeaderSubContainer(title = stringResource(R.string.security_order_section_order_validity_header)) {
        with(ValiditySectionContent(state = state, onValueChange = actions)) { Content() }
    }
}

/**
 * Returns the joined text instead of drawing it, so text fields can show it as their own error
 * text. Each property must equal a violation's propertyPath exactly to match.
 */
@Composable
internal fun getErrorTextHandler(state: SecurityOrderState, vararg properties: String): String {
    // Matching violation texts are joined with newlines. One match gives "A" and no newline. Two
    // matches "A" and "B" give "A\nB\n", because every entry gets a newline once there is more
    // than one. No matches, or null violations, give "". The text is rebuilt when
    // currentInvestmentOrder or the violations change.
    val errorText by remember(state.currentInvestmentOrder, state.violations) {
        val violations = state.violations?.filter { violation -> properties.any { it == violation.propertyPath } }
        var text = ""
        if (violations != null) {
            violations.forEachIndexed { index, violation ->
                text += violation.text
                if (violations.size != 1 || index != violations.lastIndex) {
                    text += "\n"
                }
            }
        }
        mutableStateOf(text)
    }
    // Reading the delegated state here lets callers recompose when the remembered text is rebuilt.
    return errorText
}
