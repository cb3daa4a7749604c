/*
 * Builds the transaction-limit overview. The screen wraps its content in BaseScreen, resets
 * transaction-limit state once when that content enters composition, and then shows a padded
 * LazyColumn. The column holds a description item followed by a single clickable card tile.
 * Tapping the tile navigates to the web-view destination with the limit id "ip", which that screen
 * uses to load its page.
 */
package at.melnemex.mbanking.features.transactionlimit.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.R
import at.melnemex.mbanking.destinations.TransactionLimitWebViewScreenDestination
import at.melnemex.mbanking.features.main.ComposeLocals
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import at.melnemex.mbanking.ui.component.containers.clickableCardContainer
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun TransactionLimitItem(item: TransactionLimitItem, onClickListener: () -> Unit) {
    // The card fills the available width but takes only the height of its content;
    // TransactionLimitItemContent(item) returns a function that is applied to the card's own
    // receiver scope.
    clickableCardContainer(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        onClick = onClickListener
    ) { TransactionLimitItemContent(item)(this) }
}


@Composable
fun TransactionLimitOverviewScreen(
    navigator: DestinationsNavigator,
) {
    BaseScreen("TransactionLimit Overview Screen") { _, _ ->
        val appBarState = ComposeLocals.LocalStringProvider.current
        // Keyed on Unit, so the reset runs when this content first enters composition and is not
        // repeated on recomposition; it receives the current LocalStringProvider value, here held
        // in appBarState.
        LaunchedEffect(Unit) { ResetTransactionLimitState(appBarState) }
        TransactionLimitOverviewScreenContent(navigator)
    }
}

@Composable
fun TransactionLimitOverviewScreenContent(navigator: DestinationsNavigator) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                MaterialTheme.getExtendedTheme().spacing().medium
            ),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        content = {
            transactionLimitItemsScreen(navigator)
        }
    )
}

/** The description, then one tile per limit type (only "ip", the instant payment limit), each opening its web view. */
fun LazyListScope.transactionLimitItemsScreen(navigator: DestinationsNavigator) {
    // The description is added first so it sits above the tiles, and the column's 4 dp spacing
    // applies between every item.
    item(content = TransactionLimitDescription)
    item {
        TransactionLimitItem(
            TransactionLimitItem(R.drawable.ip_transaction_limit, R.string.transaction_limit_overview_ip_tile_description)
        ) { navigator.navigate(TransactionLimitWebViewScreenDestination("ip")) }
    }
}
