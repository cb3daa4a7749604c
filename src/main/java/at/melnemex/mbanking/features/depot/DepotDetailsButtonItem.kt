/*
 * Renders the depot-detail button as one lazy list item: the label comes from a string resource
 * and the click handler is an ErrorResourceProviderAction built from the navigator, account and
 * details this class holds. Because invoke is an extension on LazyItemScope, it can only be called
 * inside a lazy list item block.
 */
package at.melnemex.mbanking.features.depot

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.PortfolioDetails
import at.melnemex.mbanking.errors.resourceprovider.ErrorResourceProviderAction
import at.melnemex.mbanking.ui.component.butons.SecondaryButton
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class DepotDetailsButtonItem(
    private val navigator: DestinationsNavigator,
    private val account: InvestmentPortfolioAccount,
    private val details: PortfolioDetails
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val buttonText = stringResource(id = R.string.portfoliodetail_detail_depot_detail)
        // The handler is remembered with navigator, account and details as keys, so recomposition
        // reuses the same instance and builds a new one only when one of them changes.
        val onClick = remember(navigator, account, details) {
            ErrorResourceProviderAction(navigator, account, 1, details)
        }
        SecondaryButton(
            modifier = Modifier.padding(getExtendedTheme(MaterialTheme).dimensions().detailButtonPadding),
            label = buttonText,
            onClick = onClick
        )
    }
}
