/*
 * Builds the order step where the user picks a portfolio account and a security before continuing.
 * SecuritiesSelectionFormScreen wires results from the account selector and the security search
 * into the view model through NavResultHandler, then collects the view model's state and hands it,
 * with the action callback, to SecuritiesSelectionFormScreenContent. The content sends
 * LoadAccountsAction when it starts and renders an expiry info box, a step indicator, the account
 * card, the security picker and a next button. Moving on to the order overview happens only when
 * the state holds a prepared order, and by then portfolioAccount must be set.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesselectionform

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.SearchedSecurity
import at.melnemex.mbanking.destinations.AccountSelectorScreenDestination
import at.melnemex.mbanking.destinations.SearchSecurityScreenDestination
import at.melnemex.mbanking.destinations.SecurityOrderOverviewDestination
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.collectAsState
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.ui.component.IndicatorWormCustom
import at.melnemex.mbanking.ui.component.InfoBox
import at.melnemex.mbanking.ui.component.InfoBoxProperties
import at.melnemex.mbanking.ui.component.ButtonInfoOption
import at.melnemex.mbanking.ui.component.butons.PrimaryButton
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import at.melnemex.mbanking.ui.component.containers.BaseContainer
import at.melnemex.mbanking.ui.component.containers.HeaderSubContainer
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.component.SearchSecurityItemDialogKt
import androidx.compose.runtime.currentComposer
import at.melnemex.mbanking.features.sharedscreens.AccountCard
import at.melnemex.mbanking.features.sharedscreens.AccountCardOptions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient

@Composable
fun InfoBoxSection(
    uiState: SecuritiesSelectionFormUiState,
    onAction: () -> Unit,
    navigator: DestinationsNavigator,
    activity: ComposeScreensContainerActivity
) {

    // The properties are rebuilt only when displayExpiryDialog changes, so until it flips again
    // the lambdas keep the uiState, navigator, activity and onAction from that composition.
    val infoBoxConfig = remember(uiState.displayExpiryDialog) {
        InfoBoxProperties(
            backgroundColor = { getExtendedTheme(MaterialTheme).errorContainerColor },
            iconColor = { getExtendedTheme(MaterialTheme).dialogs().alert500 },
            headerColor = { getExtendedTheme(MaterialTheme).dialogs().alert500 },
            header = { uiState.displayExpiryDialogHeader },
            description = { uiState.displayExpiryDialogDescription },
            negativeBtn = ButtonInfoOption(
                text = { stringResource(R.string.investor_profile_infoBox_close) },
                onClick = { onAction() },
            ),
            // An extendable profile opens the investor profile screen, otherwise the adviser.
            positiveBtn = ButtonInfoOption(
                text = { stringResource(R.string.investor_profile_infobox_to_contact) },
                onClick = {
                    if (uiState.displayExpiryDialogExtendable) navigator.navigate("Investor Profile Screen", true)
                    else activity.startActivity(android.content.Intent(activity, at.melnemex.mbanking.activities.AdviserActivity::class.java))
                },
            )
        )
    }

    // The properties are remembered even while hidden, and the box is composed only while
    // displayExpiryDialog is true.
    if (uiState.displayExpiryDialog) {
        InfoBox(
            modifier = Modifier.fillMaxWidth(),
            infoBoxProperties = infoBoxConfig,
        )
    }
}


@Composable
fun SecuritiesSelectionFormScreen(
    viewModel: SecuritiesSelectionFormViewModel = hiltViewModel(),
    navigator: DestinationsNavigator,
    resultRecipientAccount: ResultRecipient<AccountSelectorScreenDestination, Account>,
    resultRecipientSearchedSecurity: ResultRecipient<SearchSecurityScreenDestination, SearchedSecurity>,
    account: InvestmentPortfolioAccount?
) {

    // Both handlers are remembered per view model instance, so a recomposition passes the same
    // handler object to onNavResult.
    BaseScreen("Securities Selection Form Screen") { _, _ ->
        // The account and the security picked on their screens come back here.
        resultRecipientAccount.onNavResult(remember(viewModel) { NavResultHandler(viewModel, 0) })
        resultRecipientSearchedSecurity.onNavResult(remember(viewModel) { NavResultHandler(viewModel, 1) })

        // The cast requires the hosting context to be a ComposeScreensContainerActivity and throws
        // a ClassCastException otherwise.
        SecuritiesSelectionFormScreenContent(
            uiState = viewModel.uiState.collectAsState().value,
            onAction = viewModel::onAction,
            navigator = navigator,
            activity = LocalContext.current as ComposeScreensContainerActivity,
            lifecycleEvent = Lifecycle.Event.ON_RESUME,
        )
    }
}
@Composable
fun SecuritiesSelectionFormScreenContent(
    uiState: SecuritiesSelectionFormUiState,
    navigator: DestinationsNavigator,
    onAction: (SecuritiesSelectionFormBase) -> Unit,
    activity: ComposeScreensContainerActivity,
    lifecycleEvent: Lifecycle.Event,
) {

    // Reload the accounts whenever the screen is resumed
   LaunchedEffect(lifecycleEvent) {
        // The effect is keyed on the event passed in, so with an unchanged key it runs once when
        // it enters composition, and it loads only for ON_RESUME; the screen above always passes
        // ON_RESUME.
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            onAction(LoadAccountsAction)

        }
    }



    // Once an order has been prepared, continue to its confirmation
    LaunchedEffect(uiState.preparedInvestmentOrder) {
        // Runs each time preparedInvestmentOrder changes, and a null order does nothing.
        uiState.preparedInvestmentOrder?.let {
            // The non-null assertion throws if an order arrives while portfolioAccount is still
            // null.
            val sourceAccount = uiState.portfolioAccount!!
            // DismissAction is sent before the navigation call, both in the same effect run.
            onAction(DismissAction)
            val orderConfirmationDest = SecurityOrderOverviewDestination(it, sourceAccount, false)
            navigator.navigate(orderConfirmationDest, true)
        }
    }
    val extendedTheme = getExtendedTheme(MaterialTheme)
    // Only containerPadding is read from these dimensions, for the container's content padding.
    val list_item_container_fraction = extendedTheme.dimensions()

    // Until a portfolio account exists, the container shows its main loading state. isLoading
    // drives the separate loadingBelow indicator.
    BaseContainer(
        loading = uiState.portfolioAccount == null,
        loadingBelow = uiState.isLoading,
        contentPadding = PaddingValues(list_item_container_fraction.containerPadding)

    ) {
        // Used below so the card shows its right arrow only in the non-alternative style.
        val couldUseButtonFooter = !getExtendedTheme(MaterialTheme).isAlternativeStyle()

        // Remembering on onAction keeps the close callback the same object while the action
        // function stays the same.
        val _onAction1 = remember(onAction) {
            {
                onAction(DismissAction)
            }
        }
        InfoBoxSection(
            uiState = uiState,
            onAction = _onAction1,
            navigator = navigator,
            activity = activity,
        )
        // A fixed indicator of four positions with position 1 selected.
        IndicatorWormCustom(
            modifier = Modifier
                .padding(
                    top = getExtendedTheme(MaterialTheme).dimensions().indicatorTopPadding,
                ),
            count = 4,
            selected = 1
        )
        // Hides the card icon in the alternative style, and its negation is passed to the account
        // selector.
        val alternativeStyle = getExtendedTheme(MaterialTheme).isAlternativeStyle()
        // The card and its header are composed only while portfolioAccount is non-null.
        uiState.let { uiState ->
            uiState.portfolioAccount?.let { it2 ->
                val title = stringResource(id = R.string.actionbar_title_choose_security)
                // The elvis binds tighter than the comparison, so a null list counts as 0
                // accounts. With one account the card is disabled and shows no arrow, and with two
                // it is enabled. The cast in onSelect requires accounts to be an ArrayList. A
                // missing displayType falls back to DEPOT.
                val cardOptions = AccountCardOptions(
                    categoryColor = it2.categoryColor,
                    description1 = it2.accountOwner,
                    amountAvailable = null,
                    balance = it2.balance,

                    description2 = it2.formattedAccountNumberDisplay(),
                    headerName = it2.accountName,
                    categoryIcon = it2.category,

                    showSelectedIcon = false,
                    showIcon = !alternativeStyle,
                    showRightArrow = couldUseButtonFooter && uiState.accounts?.size ?: 0 > 1,
                    showCopyIbanOption = false,
                    centerAvailableAmount = false,
                    swapAvailableAmountAndBalance = false,

                    leftFlag = null,
                    onSelect = remember(uiState, navigator, alternativeStyle, it2, title) {
                        {
                            // Opens the account selector, which hands the chosen account back.
                            navigator.navigate(AccountSelectorScreenDestination(it2, uiState.accounts as ArrayList<Account>, title, !alternativeStyle, false), true)
                        }
                    },
                    enabled = uiState.accounts?.size ?: 0 > 1,
                    accountDisplayType = it2.displayType ?: Account.DisplayType.DEPOT,
                    rightFlag = null,
                )
                // The header reuses the remembered title that is also passed to the account
                // selector.
                HeaderSubContainer(
                    title = title,
                ) {
                    AccountCard(options = cardOptions)
                }
            }

        }
        // A spacer with an empty modifier and no size.
        Spacer(modifier = Modifier)
        // The same snapshot of the selection feeds the picker, the search destination and the next
        // button's enabled state.
        val selectedSearched = uiState.selectedSecurity
        // The callback opens the search with the current selection and is re-created whenever
        // navigator or uiState change.
        SearchSecurityItemDialogKt.WertPaperSearchDialog(
            selectedSearched,
            remember(navigator, uiState) {
                {
                    // Opens the security search, which hands the chosen security back.
                    navigator.navigate(SearchSecurityScreenDestination(selectedSearched), true)
                }
            }, currentComposer, 0
        )

        val buttonLabel = stringResource(R.string.app_button_next)
        // Next is enabled only when both a security and an account are present. For example, an
        // account with no security leaves it disabled.
        val selectedEnabled = selectedSearched != null && uiState.portfolioAccount != null
        PrimaryButton(
            label = buttonLabel,
            enabled = selectedEnabled,
            onClick = remember(onAction) {
                {
                    // The click only sends the action. Navigation to the overview happens in the
                    // preparedInvestmentOrder effect above.
                    onAction(ConfirmBailInAction)
                }
            })

    }

}
