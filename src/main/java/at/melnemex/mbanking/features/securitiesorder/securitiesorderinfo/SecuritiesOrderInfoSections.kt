/*
 * Builds the Compose sections of the securities order info screen: a billing text with a PDF link,
 * the own bond notice with its acceptance checkbox, the signing section, and the screen that ties
 * them to the view model. State flows one way: the view model's state flow is collected, passed
 * down as SecuritiesOrderInfoState, and user input travels back up only as
 * SecuritiesOrderInfoAction values through onAction. The own bond checkbox and the signing button
 * share state, since acceptedOwnBond can enable signing for a delete order.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestmentOrderOperation
import at.melnemex.mbanking.business.models.MobileConstraintInformation
import at.melnemex.mbanking.ui.component.containers.HeaderSubContainer
import at.melnemex.mbanking.ui.component.containers.SubContainer
import at.melnemex.mbanking.ui.component.containers.BaseContainer
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import at.melnemex.mbanking.destinations.DeviceChooserScreenDestination
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.ui.component.PrimaryCheckbox
import at.melnemex.mbanking.ui.component.Header18SP
import at.melnemex.mbanking.ui.theme.extendedTheme
import at.melnemex.mbanking.ui.theme.fontContent
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient

/**
 * Displays the billing document belonging to the current securities order
 */
@Composable
internal fun BillingDocumentSection(
    informations: List<MobileConstraintInformation>?,
    pdfUrl: String,
    onPdfClick: () -> Unit
) {
    // Keyed on the list, so the join reruns only when informations changes. Null text entries
    // become empty, and a null list gives an empty string, so items "A" and "B" give "A\n \nB".
    val text = remember(informations) { informations?.joinToString("\n \n") { it.text.orEmpty() } ?: "" }

    HeaderSubContainer(
        modifier = Modifier.padding(MaterialTheme.extendedTheme.spacing.medium),
        title = stringResource(R.string.security_order_details_billing_title),
        contentPadding = PaddingValues(MaterialTheme.extendedTheme.spacing.containerPadding),
        backgroundColor = MaterialTheme.extendedTheme.background
    ) {
        // The content object is rebuilt on each recomposition and its Content() fills the header
        // container's slot.
        with(BillingDocumentSectionContent(pdfUrl, onPdfClick, text)) { Content() }
    }
    Divider(
        modifier = Modifier.padding(
            horizontal = MaterialTheme.extendedTheme.spacing.small,
            vertical = MaterialTheme.extendedTheme.spacing.dividerPadding
        ),
        thickness = MaterialTheme.extendedTheme.spacing.extraSmall,
        color = MaterialTheme.extendedTheme.separator
    )
}

/**
 * Renders the signing controls, enabling the button when devices exist with a cost transparency
 * document path, or when an accepted own bond is on a delete order.
 */
@Composable
internal fun FirstStagingAuthorizationSection(state: SecuritiesOrderInfoState, navigator: DestinationsNavigator, onAction: (SecuritiesOrderInfoAction) -> Unit) {
    // While the device list is still null, nothing is drawn; the screen shows its loading state
    // for that case.
    state.devices ?: return

    // signing needs devices and a cost transparency document, or an accepted own bond on a delete order
    val enableSigningButton = rememberUpdatedState(
        (state.devices.isNotEmpty() && state.costTransparencyDocument?.path != null) ||
            (state.order?.operation == InvestmentOrderOperation.DELETE && state.acceptedOwnBond)
    )

    SubContainer(contentPadding = PaddingValues(MaterialTheme.extendedTheme.spacing.medium)) {
        // The State holder itself is passed, not its value, so the content reads the current flag.
        // Confirming is reported only as ConfirmAction.
        with(FirstStagingAuthorizationSectionContent(state, navigator, enableSigningButton) { onAction(ConfirmAction) }) { Content() }
    }
}

/**
 * Shows the own bond info section of the current securities order
 */
@Composable
internal fun OwnBondSection(acceptedOwnBond: Boolean, ownBond: String?, onAction: (SecuritiesOrderInfoAction) -> Unit) {
    // get text string for own bond
    val ownBondText = when (ownBond?.trim()) {
        "E" -> stringResource(R.string.security_order_details_ownbond_info_e)
        "F" -> stringResource(R.string.security_order_details_ownbond_info_f)
        "W" -> stringResource(R.string.security_order_details_ownbond_info_w)
        else -> stringResource(R.string.security_order_details_ownbond_info)
    }

    // render the section
    Header18SP(modifier = Modifier.padding(horizontal = MaterialTheme.extendedTheme.spacing.small), title = stringResource(id = R.string.security_order_details_ownbond_title))
    // Holds the bond text and the checkbox, spaced by the theme's large spacing, with 6dp above
    // and below.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.extendedTheme.background)
            .padding(horizontal = MaterialTheme.extendedTheme.spacing.small)
            .padding(top = 6.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.extendedTheme.spacing.large),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            ownBondText,
            style = fontContent
        )
        // The checkbox is controlled. It shows acceptedOwnBond as given and only reports a toggle
        // as UpdateOwnBoundPerform, so it changes only after the new state comes back down.
        PrimaryCheckbox(text = stringResource(R.string.security_order_details_ownbond_checkbox_title), onCheckedChange = {
            onAction(UpdateOwnBoundPerform(it))
        }, checked = acceptedOwnBond, enabled = true)
    }

    // Separates the own bond block from the section that follows.
    Divider(
        modifier = Modifier.padding(MaterialTheme.extendedTheme.spacing.medium),
        thickness = MaterialTheme.extendedTheme.spacing.extraSmall,
        color = MaterialTheme.extendedTheme.separator
    )
}

/**
 * Screen entry point. The view model comes from Hilt unless one is passed in, and device choices
 * come back from the device chooser destination.
 */
@Composable
internal fun SecuritiesOrderInfoScreen(
    viewModel: SecuritiesOrderInfoViewModel = hiltViewModel(),
    resultRecipientDevice: ResultRecipient<DeviceChooserScreenDestination, AuthorizationDevice>,
    navigator: DestinationsNavigator
) {
    BaseScreen("Securities Order Info Screen") { activity, _ ->
        val state by viewModel.uiStateFlow.collectAsState()
        // Only a delivered value is forwarded to selectDevice; a cancelled navigation leaves the
        // state untouched.
        resultRecipientDevice.onNavResult { result -> if (result is NavResult.Value) viewModel.selectDevice(result.value) }
        // The view model's onAction is the single sink for all section actions.
        SecuritiesOrderInfoScreenContent(state, viewModel::onAction, navigator)
        // The bank's refusal in the error dialog, as the compiled form (SecuritiesOrderInfoScreenContent.java) shows it
        state.error?.let { viewModel.errorHandler.ErrorHandlerDisplay(it, activity, null) { viewModel.onAction(DismissAction) } }
    }
}

@Composable
internal fun SecuritiesOrderInfoScreenContent(
    state: SecuritiesOrderInfoState,
    onAction: (SecuritiesOrderInfoAction) -> Unit = {},
    navigator: DestinationsNavigator
) {
    // Recreated whenever state.order changes; otherwise the same holder survives recompositions
    // and is handed to the content.
    val order = remember(state.order) { mutableStateOf(state.order) }

    // Runs on first composition and again each time transactionStatus changes, cancelling any
    // earlier run; NavigateToOrderSummary decides from the state whether to leave.
    LaunchedEffect(key1 = state.transactionStatus) {
        NavigateToOrderSummary(state, navigator)
    }

    // Loading shows until devices are known, while progressing adds an indicator below the content
    // during ongoing work.
    BaseContainer(loading = state.devices == null, loadingBelow = state.progressing) {
         // SecuritiesOrderInfoContent returns a function that is called at once with the
         // container's receiver scope.
         SecuritiesOrderInfoContent(state, order, onAction, navigator)(this)
    }
}
