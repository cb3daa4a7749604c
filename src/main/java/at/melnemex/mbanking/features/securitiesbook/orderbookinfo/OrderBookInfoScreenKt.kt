/*
 * Shows the detail page of one order-book entry and leads on to the next order step. The page has
 * a status box, a section of order facts and the action buttons. OrderBookInfoScreen starts the
 * view model's load with the given order state and account, collects its UI state and shows
 * errors. OrderBookInfoScreenContent draws that state and reacts when the view model supplies a
 * prepared order. The buttons write the chosen change type into a shared pendingEvent holder, and
 * the prepared-order effect reads and clears it to pick the destination. BoxState maps the order
 * status to an icon and colour set, and InfoContentSection lays out the order's fields, most of
 * them only when present.
 */
@file:JvmName("OrderBookInfoScreenKt")

package at.melnemex.mbanking.features.securitiesbook.orderbookinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestmentOrderState
import at.melnemex.mbanking.business.models.InvestmentOrderStatus
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.destinations.SecurityOrderOverviewDestination
import at.melnemex.mbanking.destinations.SecuritiesOrderInfoScreenDestination
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderStagingArgs
import at.melnemex.mbanking.business.networking.models.InvestmentOrderChangeType
import androidx.compose.runtime.rememberUpdatedState
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.ui.component.InfoBox
import at.melnemex.mbanking.ui.component.InfoBoxProperties
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import at.melnemex.mbanking.ui.component.containers.LoadingContainer
import at.melnemex.mbanking.ui.theme.extendedTheme
import at.melnemex.mbanking.ui.theme.getDefaultText
import at.melnemex.mbanking.ui.theme.getHeaderText

import com.google.mlkit.vision.common.internal.formatAmount
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone


/**
 * The view model comes from Hilt unless one is passed in. The state and account given here are the
 * input for its load.
 */
@Composable
fun OrderBookInfoScreen(
    viewModel: OrderBookInfoViewModel = hiltViewModel(),
    state: InvestmentOrderState,
    account: Account,
    navigator: DestinationsNavigator
) {
    // The load effect is keyed on state and account, so it runs on first composition and again
    // only when either argument changes, not on every recomposition. The activity from BaseScreen
    // is used only by the error dialog.
    BaseScreen("OrderBook Info Screen") { activity, _ ->
        LaunchedEffect(state, account) { viewModel.load(state, account) }
        // collectAsState recomposes this screen on each new UI state from the view model's flow.
        val uiState by viewModel.uiState.collectAsState()
        // User actions go straight to the view model's onAction.
        OrderBookInfoScreenContent(uiState, viewModel::onAction, navigator)
        // The bank's refusal in the error dialog, as the compiled form (OrderBookInfoScreenLambda2.java) shows it
        uiState.error?.let { viewModel.errorHandler.ErrorHandlerDisplay(it, activity, null) { viewModel.onAction(DismissErrorAction) } }
    }
}

/**
 * Draws a given UI state and sends user actions through onEvent. Its only own state is
 * pendingEvent, which links the buttons to the navigation effect below.
 */
@Composable
fun OrderBookInfoScreenContent(
    uiState: OrderBookInfoUiState,
    onEvent: (OrderBookInfoAction) -> Unit,
    navigator: DestinationsNavigator
) {
    // Holds the change type of the last button pressed. It survives recompositions, and null means
    // no choice is pending.
    val pendingEvent = remember { mutableStateOf<InvestmentOrderChangeType?>(null) }
    // Restarts each time the prepared order changes. The early returns skip the case where it is
    // null, or where the portfolio account has not arrived yet.
    LaunchedEffect(uiState.preparedInvestmentOrder) {
        val preparedOrder = uiState.preparedInvestmentOrder ?: return@LaunchedEffect
        val account = uiState.investmentPortfolioAccount ?: return@LaunchedEffect
        // Both flags are read before pendingEvent is cleared. The button's choice therefore still
        // decides the destination, while the next prepared order starts from null. Only DELETE
        // goes to the summary; REACTIVATE, any other type and null go to the order overview.
        val toReactivate = pendingEvent.value == InvestmentOrderChangeType.REACTIVATE
        val toCancel = pendingEvent.value == InvestmentOrderChangeType.DELETE
        pendingEvent.value = null
        // Reported before navigating, so the view model learns the prepared order was consumed
        // before this screen leaves.
        onEvent(PreparedOrderHandled)
        // A cancel goes straight to the summary to sign; a change or repeat to the order screen.
        if (toCancel) navigator.navigate(SecuritiesOrderInfoScreenDestination(SecuritiesOrderStagingArgs(preparedOrder.investmentOrder!!,
            preparedOrder.securitiesProspectusAddition, uiState.investmentOrderState?.tradeCenterDescription, true, account, preparedOrder.ownBond, null)))
        else navigator.navigate(SecurityOrderOverviewDestination(preparedOrder, account, toReactivate))
    }
    // Shows the loading state until both the order and the portfolio account are available
    LoadingContainer(
            uiState.investmentOrderState == null || uiState.investmentPortfolioAccount == null,
            uiState.error
    ) {
        // Repeats the loading checks so both values are non-null inside the lambda; with either
        // missing, nothing is drawn. Without a status no box appears, and a missing status label
        // gives an empty header.
        val orderState = uiState.investmentOrderState ?: return@LoadingContainer
        val account = uiState.investmentPortfolioAccount ?: return@LoadingContainer
        // The order's status above its info, as the fuller form (OrderBookInfoContentLambda.kt) shows it
        orderState.status?.let { BoxState(it, orderState.statusLabel ?: "") }
        InfoContentSection(orderState, account)
        // The buttons record the change type in pendingEvent before the action reaches the view model.
        Column {
            // rememberUpdatedState hands the buttons a State that always holds the latest
            // orderState. Long-lived click lambdas then read the current order rather than the one
            // from their first composition.
            OrderBookActionButtons(onEvent, uiState, rememberUpdatedState(orderState), pendingEvent)
        }
    }
}

/**
 * Draws the order status as an info box. The status chooses the icon and colours, and text becomes
 * the header.
 */
@Composable
fun BoxState(status: InvestmentOrderStatus, text: String) {
    // Recomputed when the status changes. The when is used as a value, so it must cover
    // every status and needs no else branch.
    val properties = remember(status) {
        when (status) {
            InvestmentOrderStatus.EXPIRED     -> {
                InvestmentOrderStateStatusProperties (
                        R.drawable.warning_outline,
                        expiredIconTint, expiredTextColor, expiredBackgroundColor
                )
            }
            // VALID and COMPLETED share the double-check icon and the primary colours, so only the
            // label tells them apart.
            InvestmentOrderStatus.VALID       -> {
                InvestmentOrderStateStatusProperties (
                        R.drawable.icon_circle_doublecheck,
                        validIconTint, validTextColor, validBackgroundColor
                )
            }
            InvestmentOrderStatus.CANCELED    -> {
                InvestmentOrderStateStatusProperties (
                        R.drawable.icon_circle_error,
                        canceledIconTint, canceledTextColor, canceledBackgroundColor
                )
            }
            // ACCEPTED keeps the primary colours but shows a single check.
            InvestmentOrderStatus.ACCEPTED    -> {
                InvestmentOrderStateStatusProperties (
                        R.drawable.icon_circle_check,
                        acceptedIconTint, acceptedTextColor, acceptedBackgroundColor
                )
            }
            InvestmentOrderStatus.COMPLETED   -> {
                InvestmentOrderStateStatusProperties (
                        R.drawable.icon_circle_doublecheck,
                        completedIconTint, completedTextColor, completedBackgroundColor
                )
            }
            // Only partly completed orders use the waiting icon and the tertiary colours.
            InvestmentOrderStatus.PARTLYCOMPLETED -> {
                InvestmentOrderStateStatusProperties (
                        R.drawable.icon_circle_waiting,
                        partlyCompletedIconTint, partlyCompletedTextColor, partlyCompletedBackgroundColor
                )
            }
        }
    }
    // The colour fields are composable lambdas, so InfoBox resolves them against the current
    // MaterialTheme when it draws. The header lambda returns the label unchanged.
    InfoBox(
            Modifier.padding(MaterialTheme.extendedTheme.dimensions.contentPadding)
                    , InfoBoxProperties(
                backgroundColor = properties.backgroundColor, icon = properties.icon, iconColor = properties.iconTint,
                headerColor = properties.textColor, header = { text }
                                                        )
            )
}

/**
 * Lists the order's facts in one column under a title. Most groups appear only when their field is
 * set. The trade centre, validity header and depot are always shown.
 */
@Composable
fun InfoContentSection(
    state: InvestmentOrderState, account: InvestmentPortfolioAccount
) {
    Column(
            modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.extendedTheme.sectionBackground)
                    .padding(MaterialTheme.extendedTheme.dimensions.contentPadding)
                    .padding(vertical = MaterialTheme.extendedTheme.dimensions.verticalPadding),
                    verticalArrangement = Arrangement.spacedBy(4.dp)) {

        Text(
                text = stringResource(R.string.orderbook_details_title),
                        style = getHeaderText())
        // The two descriptions and the security identification are bare lines under the title,
        // with no headers of their own.
        state.description1?.let { Text(text = it, style = getDefaultText()) }
        state.description2?.let { Text(text = it, style = getDefaultText()) }
        state.securityIdentification?.let { Text(text = it, style = getDefaultText()) }
        // From here each group is a spacer, a header and a value, and a null field drops all
        // three, so no empty header is left behind.
        state.businessType?.let {
            Spacer(Modifier.height(MaterialTheme.extendedTheme.dimensions.groupSpacing))
            Text(
                    text = stringResource(R.string.orderbook_details_business_type),
                            style = getHeaderText())
            Text(text = it, style = getDefaultText())
        }
        state.assetClass?.let {
            Spacer(Modifier.height(MaterialTheme.extendedTheme.dimensions.groupSpacing))
            Text(
                    text = stringResource(R.string.orderbook_details_order_type),
                            style = getHeaderText())
            Text(text = it, style = getDefaultText())
        }
        // Amounts go through formatAmount with at most five fraction digits, as do the limit, stop
        // limit, equivalent, open and executed amounts below.
        state.amount?.let {
            Spacer(Modifier.height(MaterialTheme.extendedTheme.dimensions.groupSpacing))
            Text(
                    text = stringResource(R.string.orderbook_details_amount),
                            style = getHeaderText())
            Text(
                    text = formatAmount(it, maxFractionDigits = 5), style = getDefaultText())
        }
        state.limitSupplement?.let {
            Spacer(Modifier.height(MaterialTheme.extendedTheme.dimensions.groupSpacing))
            Text(
                    text = stringResource(R.string.orderbook_details_order_form),
                            style = getHeaderText())
            Text(text = it, style = getDefaultText())
        }
        if (state.limitValue != null) {
            Spacer(Modifier.height(MaterialTheme.extendedTheme.dimensions.groupSpacing))
            Text(
                    text = stringResource(R.string.orderbook_details_limit),
                            style = getHeaderText())
            Text(
                    text = formatAmount(state.limitValue!!, maxFractionDigits = 5),
                            style = getDefaultText())
        }
        if (state.limitStopValue != null) {
            Spacer(Modifier.height(MaterialTheme.extendedTheme.dimensions.groupSpacing))
            Text(
                    text = stringResource(R.string.orderbook_details_stop_limit),
                            style = getHeaderText())
            Text(
                    text = formatAmount(state.limitStopValue!!, maxFractionDigits = 5),
                            style = getDefaultText())
        }
        // The trade centre is always listed; without a description it shows the fixed "without
        // trade centre" text instead.
        Spacer(Modifier.height(MaterialTheme.extendedTheme.dimensions.groupSpacing))
        Text(
                text = stringResource(R.string.orderbook_details_tradecenter),
                        style = getHeaderText())
        Text(
                text = state.tradeCenterDescription ?: stringResource(R.string.orderbook_details_without_tradecenter),
                        style = getDefaultText())
        // The validity header is shown even when neither a start nor an end date exists.
        Spacer(Modifier.height(MaterialTheme.extendedTheme.dimensions.groupSpacing))
        Text(
                text = stringResource(R.string.orderbook_details_validity),
                        style = getHeaderText())
        var validFromPrev = stringResource(R.string.orderbook_details_date_from)

        // The start is a medium date in the default locale, fixed to the CET zone. The time is
        // added only when the start lies before the open-ended threshold and validFromTime is set.
        // With validFromTime "09:00" this gives the date, then " 09:00 " and the time label.
        val validFrom = state.validFrom?.let {
            // Timestamps from this point on stand for an open-ended validity
            val endOfTheWorld = 26223865199999L
            val date = Date(it)
            val timeZone = TimeZone.getTimeZone("CET")
            val format = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).apply {
                this.timeZone = timeZone
            }

            format.format(date) + (if (date.time < endOfTheWorld) state.validFromTime?.let { " $it ${stringResource(R.string.orderbook_details_time_label)}" }.orEmpty() else "")

        }
        // The "from" label leads, followed by one space and the formatted start. Without a start the line is omitted.
        validFromPrev += " $validFrom"

        // The check is on validFrom rather than on validFromPrev, which is never null after the
        // append.
        if (validFrom != null) Text(text = validFromPrev, style = getDefaultText())

        // The end uses the same threshold as the start. At or past it, the end reads as "until
        // further notice"; earlier ends get a medium date with a short time in the default locale
        // and zone, plus the time label.
        state.validTo?.let {
            val endOfTheWorld = 26223865199999L
            var validToStr = stringResource(R.string.orderbook_details_date_to)
            validToStr += " " + when (it >= endOfTheWorld) {
                true -> stringResource(R.string.until_further_notice)
                else -> DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault()).format(Date(it)) + " ${stringResource(R.string.orderbook_details_time_label)}"
            }
            Text(text = validToStr, style = getDefaultText())
        }
        // The equivalent value is shown only when the state carries one.
        if (state.equivalentAmount != null) {
            Spacer(Modifier.height(MaterialTheme.extendedTheme.dimensions.groupSpacing))
            Text(
                    text = stringResource(R.string.orderbook_details_equivalent_value),
                            style = getHeaderText())
            Text(
                    text = formatAmount(state.equivalentAmount!!, maxFractionDigits = 5),
                            style = getDefaultText())
        }

        // The depot group is always shown: the portfolio account's owner, then its formatted
        // account number.
        Spacer(Modifier.height(MaterialTheme.extendedTheme.dimensions.groupSpacing))
        Text(
                text = stringResource(R.string.orderbook_details_depot),
                        style = getHeaderText())
        Text(
                text = account.accountOwner,
                        style = getDefaultText())
        Text(
                text = account.formattedAccountNumberDisplay(),
                        style = getDefaultText())
        // The adviser group appears only when an advisor is set.
        if (state.advisor != null) {
            Spacer(Modifier.height(MaterialTheme.extendedTheme.dimensions.groupSpacing))
            Text(
                    text = stringResource(R.string.orderbook_details_adviser),
                            style = getHeaderText())
            Text(text = state.advisor!!, style = getDefaultText())
        }

        // The order date line is one annotated string in the default text style. It joins the
        // medium date, the "around" word, orderTime and the time label with single spaces. Unlike
        // the validity start, the date uses the default time zone.
        if(state.orderDate != null) {
            Spacer(Modifier.height(MaterialTheme.extendedTheme.dimensions.groupSpacing))
            Text(
                    text = stringResource(R.string.orderbook_details_order_date),
                    style = getHeaderText())


            val rawText = buildAnnotatedString {
                withStyle(getDefaultText().toSpanStyle()) {
                    append(DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(state.orderDate!!.time))
                    append(" ")
                    append(stringResource(R.string.orderbook_details_order_date_around))
                    append(" ")
                    append(state.orderTime)
                    append(" ")
                    append(stringResource(R.string.orderbook_details_time_label))
                }
            }
            Text(
                    text = rawText
                 )
        }

        // Joins the invoice id with a trailing space and the invoice date. A date at or past the
        // threshold reads "until further notice". For example, id "4711" with a dated invoice
        // gives "4711 " plus the date, and id "4711" alone gives "4711 ".
        @Suppress("KotlinConstantConditions")
        val settlement =
                (state.invoiceId?.let { "$it " }.orEmpty()) + (state.invoiceDate?.let {
                    Date(it).let { date ->
                        when (date.time >= 26223865199999L) {
                            true -> stringResource(R.string.until_further_notice)
                            else -> {
                                DateFormat
                                        .getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
                                        .format(date)
                            }
                        }
                    }
                }.orEmpty())
        // Both parts null give an empty string, which hides the settlement group. An id alone
        // still shows, because its trailing space does not make the text blank.
        if (!settlement.isBlank()) {
            Spacer(Modifier.height(MaterialTheme.extendedTheme.dimensions.groupSpacing))
            Text(
                    text = stringResource(R.string.orderbook_details_settlement_number),
                            style = getHeaderText())
            Text(text = settlement, style = getDefaultText())
        }
        // Hidden when the open amount is null or its value is exactly zero. If the amount's inner
        // value is null, signum() yields null, which is not 0, so the group is still shown.
        if (state.openAmount != null && state.openAmount?.amount?.signum() != 0) {
            Spacer(Modifier.height(MaterialTheme.extendedTheme.dimensions.groupSpacing))
            Text(
                    text = stringResource(R.string.orderbook_details_open_amount),
                            style = getHeaderText())
            Text(
                    text = formatAmount(state.openAmount!!, maxFractionDigits = 5),
                            style = getDefaultText())
        }
        // The executed amount is shown whenever it is set, zero included, unlike the open amount
        // above.
        if (state.executedAmount != null) {
            Spacer(Modifier.height(MaterialTheme.extendedTheme.dimensions.groupSpacing))
            Text(
                    text = stringResource(R.string.orderbook_details_executed_amount),
                            style = getHeaderText())
            Text(
                    text = formatAmount(state.executedAmount!!, maxFractionDigits = 5),
                            style = getDefaultText())
        }

    }
}

// The colours of the status box: expired and canceled orders in the error colours, partly
// completed ones in the tertiary colours, the others in the primary colours.
private val expiredIconTint: @Composable () -> Color = { MaterialTheme.colorScheme.error }
private val expiredTextColor: @Composable () -> Color = { MaterialTheme.colorScheme.onErrorContainer }
private val expiredBackgroundColor: @Composable () -> Color = { MaterialTheme.colorScheme.errorContainer }
/**
 * Canceled reuses the expired lambdas themselves, so changing an expired colour changes the
 * canceled one too.
 */
private val canceledIconTint = expiredIconTint
private val canceledTextColor = expiredTextColor
private val canceledBackgroundColor = expiredBackgroundColor
private val validIconTint: @Composable () -> Color = { MaterialTheme.colorScheme.primary }
private val validTextColor: @Composable () -> Color = { MaterialTheme.colorScheme.onPrimaryContainer }
private val validBackgroundColor: @Composable () -> Color = { MaterialTheme.colorScheme.primaryContainer }
/**
 * Accepted and completed both point at the valid lambdas and change together with them.
 */
private val acceptedIconTint = validIconTint
private val acceptedTextColor = validTextColor
private val acceptedBackgroundColor = validBackgroundColor
private val completedIconTint = validIconTint
private val completedTextColor = validTextColor
private val completedBackgroundColor = validBackgroundColor
/**
 * The partly completed colours are the only ones that take nothing from the other statuses.
 */
private val partlyCompletedIconTint: @Composable () -> Color = { MaterialTheme.colorScheme.tertiary }
private val partlyCompletedTextColor: @Composable () -> Color = { MaterialTheme.colorScheme.onTertiaryContainer }
private val partlyCompletedBackgroundColor: @Composable () -> Color = { MaterialTheme.colorScheme.tertiaryContainer }
