/*
 * Click handler that opens the securities details screen for one security of a depot account.
 */
package at.melnemex.mbanking.features.depot

import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.Security
import at.melnemex.mbanking.destinations.SecuritiesDetailsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class SecurityDetailsClick(
    private val securities: List<Security>,
    private val index: Int,
    private val account: InvestmentPortfolioAccount,
    private val navigator: DestinationsNavigator
) : () -> Unit {
    override fun invoke() {
        // The security is looked up only at click time, so index must still be in range of
        // securities then, or this throws.
        val security = securities[index]
        navigator.navigate(
            SecuritiesDetailsScreenDestination(
                security = security,
                account = account
            ),
            true
        )
    }
}
