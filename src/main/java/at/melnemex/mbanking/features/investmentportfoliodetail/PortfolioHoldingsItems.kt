/*
 * Renders one holding per lazy-list index as an AccountCard padded by the theme's card padding. An
 * instance is itself the item content lambda, so the list using it must size its item count from
 * holdings.
 */
package at.melnemex.mbanking.features.investmentportfoliodetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import at.melnemex.mbanking.features.sharedscreens.AccountCard
import at.melnemex.mbanking.features.sharedscreens.AccountCardOptions
import at.melnemex.mbanking.ui.theme.getExtendedTheme

class PortfolioHoldingsItems(val holdings: List<AccountCardOptions>) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) = with(scope) {
        // holdings[index] throws IndexOutOfBoundsException for any index outside 0 until
        // holdings.size, so the list's item count must match the holdings list.
        AccountCard(
            modifier = Modifier.padding(MaterialTheme.getExtendedTheme().spacing().cardPadding),
            options = holdings[index]
        )
    }
}
