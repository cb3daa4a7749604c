/*
 * Builds the account card for one depot page: the page index picks an entry from the state's
 * uiSetup, whose first element is the account, and the card options come from that account and
 * from the order book and order availability flags. Each flag that is present becomes a tappable
 * label that navigates either to the order book or to the securities selection form for that
 * account. The invoke operator is a BoxScope extension that takes the page index.
 */
package at.melnemex.mbanking.features.depot

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.features.sharedscreens.AccountCard
import at.melnemex.mbanking.features.sharedscreens.AccountCardOptions
import at.melnemex.mbanking.features.sharedscreens.FlagOption
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.destinations.OrderBookOverviewScreenDestination
import at.melnemex.mbanking.destinations.SecuritiesSelectionFormScreenDestination
import at.melnemex.mbanking.models.Account
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class DepotTabContent(
    private val state: DepotState,
    private val navigator: DestinationsNavigator,
    private val activity: ComposeScreensContainerActivity
) {

    @Composable
    operator fun BoxScope.invoke(it: Int) {
        val account = state.uiSetup?.get(it)
        // Keyed on account and the availability flags: the card options are rebuilt when any of them changes.
        // account!! throws if uiSetup is null or yields nothing for this page.
        val items = remember(account, state.isOrderBookAvailable, state.isOrderAvailable) {
            // The card is display-only: selection, amount and IBAN copy options are off, and a
            // missing displayType falls back to DEPOT.
            AccountCardOptions(
                headerName = account!!.first.accountName,
                categoryColor = account.first.categoryColor,
                description1 = account.first.accountOwner,
                description2 = account.first.formattedAccountNumberDisplay(),
                balance = account.first.balance,
                categoryIcon = account.first.category,
                showIcon = true,
                enabled = false,
                showSelectedIcon = false,
                showAmountText = false,
                showAmountAvailable = false,
                showCopyIbanOption = false,
                leftFlag = if (state.isOrderBookAvailable) {
                    // This flag is shown only while the order book is available; tapping it
                    // navigates to the order book route built from the account number.
                    FlagOption(
                        textFlag = { Text(stringResource(R.string.navigation_security_orderbook)) },
                        onClickListenerFlag = {
                            navigator.navigate(OrderBookOverviewScreenDestination.buildRoute(account.first.number))
                        },
                        iconFlag = null
                    )
                } else {
                    null
                },
                rightFlag = if (state.isOrderAvailable && account.first.investmentTransferable == true) {
                    // Both isOrderAvailable and investmentTransferable equal to true are required
                    // here, so a null investmentTransferable hides the buy flag.
                    FlagOption(
                        textFlag = { Text(stringResource(R.string.navigation_security_order_buy)) },
                        onClickListenerFlag = {
                            navigator.navigate(SecuritiesSelectionFormScreenDestination(account.first))
                        },
                        iconFlag = null
                    )
                } else {
                    null
                },
                accountDisplayType = account.first.displayType ?: Account.DisplayType.DEPOT
            )
        }

        // key(it) ties the card's composition to the page index, so state remembered inside
        // AccountCard is not carried over from one page to another.
        key(it) {
            AccountCard(options = items)
        }
    }
}
