/*
 * Draws one of three list cells chosen by index, casting value to the type that branch expects.
 * Index 0 draws a group header from a map entry, 1 draws an account card from AccountCardOptions,
 * and any other index draws a transaction-limit tile from a navigator.
 */
package at.melnemex.mbanking.features.financialoverview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import at.melnemex.mbanking.R
import at.melnemex.mbanking.features.financialoverview.component.FinancialOverviewHeader
import at.melnemex.mbanking.features.sharedscreens.AccountCard
import at.melnemex.mbanking.features.sharedscreens.AccountCardOptions
import at.melnemex.mbanking.features.transactionlimit.overview.TransactionLimitItem
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Suppress("UNCHECKED_CAST")
@Composable
fun FinancialOverviewItemContent(index: Int, value: Any) {
    when (index) {
        0 -> (value as Map.Entry<AccountGroupHeaderItem, List<AccountItem>>).let { entry ->
            FinancialOverviewHeader(entry.key)
        }
        1 -> {
            (value as AccountCardOptions).let { options ->
                AccountCard(options = options)
            }

        }
        else -> {
            (value as DestinationsNavigator).let { navigator ->
                val tile = TransactionLimitItem(
                    R.drawable.ip_transaction_limit,
                    R.string.transaction_limit_overview_ip_tile_description
                )
                // Remembered per navigator, so the tile's click action keeps its identity across
                // recompositions; the 4 is passed to FinancialOverviewNavigationAction unchanged.
                val action = remember(key1 = navigator) {
                    FinancialOverviewNavigationAction(navigator, 4)
                }
                TransactionLimitItem(tile, action)
            }
        }
    }
}
