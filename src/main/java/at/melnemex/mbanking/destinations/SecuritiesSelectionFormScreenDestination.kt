/*
 * Maps the securities selection form to a route with one optional InvestmentPortfolioAccount as a
 * query parameter. invoke serializes the account with investmentPortfolioAccountNavType, and
 * argsFrom reads it back with the same nav type, giving null when it is absent. Content passes
 * that account to SecuritiesSelectionFormScreen along with the navigator and two result
 * recipients. Through these the screen can receive an Account from
 * AccountSelectorScreenDestination and a SearchedSecurity from SearchSecurityScreenDestination.
 */
package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.navArgument
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.SearchedSecurity
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.SecuritiesSelectionFormScreen
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.navtype.investmentPortfolioAccountNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient

object SecuritiesSelectionFormScreenDestination : TypedDestination<SecuritiesSelectionFormScreenDestination.NavArgs> {

    /**
     * The text produced by investmentPortfolioAccountNavType.serializeValue() fills the startSelectedAccount
     * query parameter. That name must match the route below. A null account is also handed to serializeValue.
     */
    override fun invoke(navArgs: NavArgs): com.ramcosta.composedestinations.spec.Direction = invoke(navArgs.startSelectedAccount)

    operator fun invoke(
        startSelectedAccount: InvestmentPortfolioAccount?
    ): com.ramcosta.composedestinations.spec.Direction {
        // The screen name is written out here instead of using baseRoute, so renaming the screen
        // means changing this literal, baseRoute and route together.
        return com.ramcosta.composedestinations.spec.Direction("Securities Selection Form Screen?startSelectedAccount=${investmentPortfolioAccountNavType.serializeValue(startSelectedAccount)}")
    }

    /**
     * startSelectedAccount is a query parameter, not a path segment, so the route still matches
     * when it is left out. In that case argsFrom gives a null account.
     */
    override val route = "Securities Selection Form Screen" +
         "?" +
        "startSelectedAccount={startSelectedAccount}"

    override val baseRoute: String = "Securities Selection Form Screen"

    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
                startSelectedAccount = investmentPortfolioAccountNavType.safeGet(bundle, "startSelectedAccount")
        )
    }

    override val arguments = listOf(
            navArgument("startSelectedAccount") {
                type = investmentPortfolioAccountNavType
                nullable = true
            }
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val startSelectedAccount = navArgs.startSelectedAccount
        val resultNavigator = destinationsNavigator
        // Each recipient is typed by the destination that sends the result and by the result type,
        // so both type parameters must match what that destination returns.
        val accountsRecipient = resultRecipient<AccountSelectorScreenDestination, Account>()
        val securityResultRecipient = resultRecipient<SearchSecurityScreenDestination, SearchedSecurity>()
        SecuritiesSelectionFormScreen(
            navigator = resultNavigator,
            resultRecipientAccount = accountsRecipient,
            resultRecipientSearchedSecurity = securityResultRecipient,
            account = startSelectedAccount
        )
    }

    /**
     * The account is nullable, so leaving out the query parameter still gives a valid NavArgs.
     */
    data class NavArgs(
        val startSelectedAccount: InvestmentPortfolioAccount?
    )

}
