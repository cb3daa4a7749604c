/*
 * Registers a portfolio detail route with the same pattern as
 * InvestmentPortfolioDetailDestination, using name where that object uses baseRoute. It has no
 * invoke overloads, so it only parses arguments and cannot build a Direction. argsFrom pulls the
 * account and portfolio details from the Bundle through their nav types and fails if either one is
 * missing. Content takes the scope as a parameter and shows the detail screen without passing
 * anything to it.
 */
package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.melnemex.mbanking.features.investmentportfoliodetail.InvestmentPortfolioDetailNavArgs
import at.melnemex.mbanking.features.investmentportfoliodetail.InvestmentPortfolioDetailScreen
import at.melnemex.mbanking.navtype.investmentPortfolioAccountNavType
import at.melnemex.mbanking.navtype.portfolioDetailsNavType
import com.ramcosta.composedestinations.scope.DestinationScope

object InvestmentPortfolioDetailScreenDestination : DestinationComposable {
    override val route: String = "Investor Portfolio Detail" + "/" + "{account}" + "/" + "{portfolioDetails}"
    override val name: String = "Investor Portfolio Detail"
    override val arguments: List<NamedNavArgument> = listOf<NamedNavArgument>(
            navArgument("account") {
                nullable = true
                type = investmentPortfolioAccountNavType
            },
            navArgument("portfolioDetails") {
                nullable = true
                type = portfolioDetailsNavType
            },
        )

    /**
     * Reads the same keys as the route placeholders; each missing value throws a RuntimeException
     * naming the argument.
     */
    override fun argsFrom(bundle: Bundle?): InvestmentPortfolioDetailNavArgs {
        val account_base64String = investmentPortfolioAccountNavType.safeGet(bundle, "account")
        val account_value = account_base64String ?: throw RuntimeException("'account' argument is mandatory, but was not present!")
        val portfolioDetails_base64String = portfolioDetailsNavType.safeGet(bundle, "portfolioDetails")
        val portfolioDetails_value = portfolioDetails_base64String ?: throw RuntimeException("'portfolioDetails' argument is mandatory, but was not present!")
        return InvestmentPortfolioDetailNavArgs(
            account = account_value,
            portfolioDetails = portfolioDetails_value,
        )
    }

    @Composable
    override fun Content(scope: DestinationScope<*>) {
        // The scope is not used, so the screen gets no navigator or arguments from here.
        InvestmentPortfolioDetailScreen()
    }

}
