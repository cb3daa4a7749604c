/*
 * Renders one row of a securities list inside a lazy list: the invoke extension on LazyItemScope
 * takes a position, turns the Security there into a SecurityItemProperties value, and passes it
 * with a click handler to DepotListItem, followed by a themed Divider. Both the properties and the
 * click lambda are remembered, so recomposition reuses them until the list, position, account or
 * navigator changes. A click navigates to the securities details destination with the selected
 * Security and the held portfolio account.
 */
package at.melnemex.mbanking.features.depot

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.Security
import at.melnemex.mbanking.features.depot.components.DepotListItem
import at.melnemex.mbanking.features.depot.components.SecurityItemProperties
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.Calendar

/**
 * Holds the whole list rather than one Security, so the caller passes only a position when
 * rendering a row.
 */
class DepotSecurityItem(
    val securities: List<Security>,
    val portfolioAccount: InvestmentPortfolioAccount,
    val navigator: DestinationsNavigator
) {
    /*
     *  Security item renderer. Displays one security of the list followed
     *  by a divider
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Keyed on the list and position, so these properties are rebuilt when securities or
        // index changes.
        val securityProperties = remember(securities, index) {
            // index must lie within securities; otherwise this lookup throws
            // IndexOutOfBoundsException during composition.
            val security = securities[index]
            val priceDate = security.priceDate
            // Null description1, isin and tradeCenter become empty strings; the current time is
            // captured when the properties are built.
            SecurityItemProperties(
                security.description1 ?: "",
                security.description2,
                security.isin ?: "",
                security.marketValueInPortfolioCurrency,
                security.amount,
                security.marketValueChangePercent,
                security.marketValueChangeInPortfolioCurrency,
                security.tradeCenter ?: "",
                security.priceCurrent,
                Calendar.getInstance(),
                if (priceDate != null) {
                    Calendar.getInstance().apply {
                        // priceDate is read as milliseconds since the epoch, so a value of 0 gives
                        // midnight of 1 January 1970 UTC; a null priceDate leaves the price date
                        // null.
                        timeInMillis = priceDate.toLong()
                    }
                } else null
            )
        }

        // The lambda reads securities[index] at click time, and keying on all four captured values
        // makes remember build a new lambda whenever any of them changes, so a click uses the
        // current account and navigator.
        val onClick = remember(securities, index, portfolioAccount, navigator) {
            {

                navigator.navigate(
                    at.melnemex.mbanking.destinations.SecuritiesDetailsScreenDestination(securities[index], portfolioAccount)
                )
            }
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //
            // Money related information
            //
            DepotListItem(
                securityItemProperties = securityProperties,
                modifier = Modifier
                    .padding(MaterialTheme.getExtendedTheme().dimensions().listItemPadding),
                onClick = onClick
            )

            //
            // item separator
            //
            Divider(
                thickness = MaterialTheme.getExtendedTheme().dimensions().dividerThickness(),
                color = MaterialTheme.getExtendedTheme().dividerColor()
            )
        }
    }
}
