package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.navArgument
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.SearchedSecurity
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.SecuritiesSelectionFormScreen
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.navtype.investmentPortfolioAccountNavType
import com.ramcosta.composedestinations.scope.b_2

object SecuritiesSelectionFormScreenDestination : TypedDestination<SecuritiesSelectionFormScreenDestination.NavArgs> {

    /**
     * The text produced by investmentPortfolioAccountNavType.c() fills the startSelectedAccount
     * query parameter. That name must match the route below. A null account is also handed to c().
     */
    operator fun invoke(
        startSelectedAccount: InvestmentPortfolioAccount?
    ): com.ramcosta.composedestinations.spec.g_2 {
        return org.chromium.support_lib_boundary.util.e("Securities Selection Form Screen?startSelectedAccount=${investmentPortfolioAccountNavType.c(startSelectedAccount)}")
    }

    /**
     * startSelectedAccount is a query parameter, not a path segment, so the route still matches
     * when it is left out. In that case b() gives a null account.
     */
    override val route = "Securities Selection Form Screen" +
         "?" +
        "startSelectedAccount={startSelectedAccount}"

    override fun c(): String = "Securities Selection Form Screen"

    override fun b(bundle: Bundle?): NavArgs {
        return NavArgs(
                startSelectedAccount = investmentPortfolioAccountNavType.a(bundle, "startSelectedAccount")
        )
    }

    override val arguments = listOf(
            navArgument("startSelectedAccount") {
                type = investmentPortfolioAccountNavType
                nullable = true
            }
    )

    @Composable
    override fun b_2<NavArgs>.a() {
        val startSelectedAccount = this.a.startSelectedAccount
        val resultNavigator = this.c()
        // One recipient is created per destination class and result type pair. Both are passed to
        // the screen together with the result navigator.
        val accountsRecipient = kotlin.math.Z(this.a(), AccountSelectorScreenDestination::class.java, Account::class.java)
        val securityResultRecipient = kotlin.math.Z(this.a(), SearchSecurityScreenDestination::class.java, SearchedSecurity::class.java)
        SecuritiesSelectionFormScreen(null, resultNavigator, accountsRecipient, securityResultRecipient, startSelectedAccount)
    }

    data class NavArgs(
        val startSelectedAccount: InvestmentPortfolioAccount?
    )

}
