/*
 * Describes the order book security chooser destination: the list of securities is a required path
 * segment, and the preselected security is an optional, nullable query parameter. invoke encodes
 * them with their nav types, argsFrom decodes them from the Bundle, and Content shows
 * OrderBookSecurityDialogChooserRouteScreen. The security the user picks is returned as a
 * navigation result, which OrderBookSearchScreenDestination receives through its resultRecipient
 * for this destination.
 */
package at.melnemex.mbanking.destinations

import com.ramcosta.composedestinations.spec.Direction
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.OrderBookSecurityDialogChooserRouteScreen
import at.melnemex.mbanking.navtype.investmentPortfolioSecurityArrayListNavType
import at.melnemex.mbanking.navtype.investmentPortfolioSecurityNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator

object OrderBookSecurityChooserRouteDestination : TypedDestination<OrderBookSecurityChooserNavArgs> {
    /**
     * The placeholder names must match the navArgument names below and the keys read in argsFrom.
     */
    override val route =
        "OrderBook Security Chooser Screen/{investmentPortfolioSecurities}?selectedInvestmentPortfolioSecurity={selectedInvestmentPortfolioSecurity}"

    override val baseRoute = "OrderBook Security Chooser Screen"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("investmentPortfolioSecurities") {
            type = investmentPortfolioSecurityArrayListNavType
        }, navArgument("selectedInvestmentPortfolioSecurity") {
            type = investmentPortfolioSecurityNavType
            // Nullable so the chooser can open without a preselected security.
            nullable = true
        })

    override fun invoke(navArgs: OrderBookSecurityChooserNavArgs): Direction = with(navArgs) {
        invoke(investmentPortfolioSecurities, selectedInvestmentPortfolioSecurity)
    }

    /**
     * The selection defaults to null, and the query parameter is appended in every case, carrying
     * the nav type's encoding of the given value.
     */
    operator fun invoke(
        investmentPortfolioSecurities: ArrayList<InvestmentPortfolioSecurity>,
        selectedInvestmentPortfolioSecurity: InvestmentPortfolioSecurity? = null,
    ): Direction = Direction(
        "$baseRoute/${investmentPortfolioSecurityArrayListNavType.serializeValue(investmentPortfolioSecurities)}" +
            "?selectedInvestmentPortfolioSecurity=${investmentPortfolioSecurityNavType.serializeValue(selectedInvestmentPortfolioSecurity)}"
    )

    @Composable
    override fun DestinationScope<OrderBookSecurityChooserNavArgs>.Content() {
        val navArg = navArgs
        OrderBookSecurityDialogChooserRouteScreen(
            investmentPortfolioSecurities = navArg.investmentPortfolioSecurities,
            onResult = resultBackNavigator<InvestmentPortfolioSecurity>(),
            selectedInvestmentPortfolioSecurity = navArg.selectedInvestmentPortfolioSecurity,
        )
    }

    /**
     * A missing list throws a RuntimeException, while a missing selection simply becomes null.
     */
    override fun argsFrom(bundle: Bundle?): OrderBookSecurityChooserNavArgs {
        return OrderBookSecurityChooserNavArgs(
            investmentPortfolioSecurities = investmentPortfolioSecurityArrayListNavType.safeGet(bundle,"investmentPortfolioSecurities")
                ?: throw RuntimeException("'investmentPortfolioSecurities' argument is mandatory, but was not present!"),
            selectedInvestmentPortfolioSecurity = investmentPortfolioSecurityNavType.safeGet(bundle,"selectedInvestmentPortfolioSecurity")
        )
    }
}
