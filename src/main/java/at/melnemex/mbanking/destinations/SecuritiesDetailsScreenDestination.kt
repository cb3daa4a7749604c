/*
 * Declares the security details destination, which needs both a Security and an
 * InvestmentPortfolioAccount. Unlike the other destinations here, the two values travel as path
 * segments rather than query parameters, each serialized by its own custom nav type. argsFrom
 * rebuilds SecuritiesDetailsNavArgs from the bundle and throws if either value is missing. Content
 * passes only the destinations navigator to the screen.
 */
package at.melnemex.mbanking.destinations

import com.ramcosta.composedestinations.spec.Direction
import at.melnemex.mbanking.business.models.Security
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.melnemex.mbanking.features.securitydetails.SecuritiesDetailsNavArgs
import at.melnemex.mbanking.features.securitydetails.securitiesDetailsScreen
import at.melnemex.mbanking.navtype.investmentPortfolioAccountNavType
import at.melnemex.mbanking.navtype.securityNavType
import com.ramcosta.composedestinations.scope.DestinationScope

object SecuritiesDetailsScreenDestination : TypedDestination<SecuritiesDetailsNavArgs> {
    /**
     * Both values are path segments, so a route lacking either one does not match this template.
     */
    override val route = "Security Details Screen/{security}/{account}"
    override val baseRoute = "Security Details Screen"

    // region Setup Navigation
    override fun invoke(navArgs: SecuritiesDetailsNavArgs): Direction = with(navArgs) {
        invoke(security, account)
    }

    /**
     * The serialized values are placed in the same order as the template, security first and
     * account second, and neither parameter accepts null.
     */
    operator fun invoke(security: Security, account: InvestmentPortfolioAccount): Direction =
        Direction("$baseRoute/${securityNavType.serializeValue(security)}/${investmentPortfolioAccountNavType.serializeValue(account)}")

    @Composable
    override fun DestinationScope<SecuritiesDetailsNavArgs>.Content() {
        securitiesDetailsScreen(
            navigator = destinationsNavigator,
        )
    }

    /**
     * Either missing value throws a RuntimeException, since the args class receives both as
     * non-null.
     */
    override fun argsFrom(bundle: Bundle?): SecuritiesDetailsNavArgs = SecuritiesDetailsNavArgs(
        security = securityNavType.safeGet(bundle, "security") ?: throw RuntimeException("'security' argument is mandatory, but was not present!"),
        account = investmentPortfolioAccountNavType.safeGet(bundle, "account") ?: throw RuntimeException("'account' argument is mandatory, but was not present!"),
    )
    // endregion

    // region Navigation Arguments Configuration
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("security") {
                type = securityNavType
            },
            navArgument("account") {
                // Neither argument sets nullable, which matches the non-null parameters of invoke.
                type = investmentPortfolioAccountNavType
            },
        )
    // endregion
}
