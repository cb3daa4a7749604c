/*
 * Composable preview of the security details screen, built from fixed sample data. It assembles a
 * portfolio account and a state with loading false. It then renders securitiesDetailsScreenContent
 * with a dispatching action callback and a navigator that does nothing.
 */
package at.melnemex.mbanking.features.securitydetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.InvestorProfileStateType
import at.melnemex.mbanking.features.orderrecipients.detail.DetailCallbackDispatcher
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.Amount
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import java.util.Date

object SecuritiesDetailsPreviewLambda {
    @Composable
    operator fun invoke() {
        val security = sampleSecurity
        val displayType = Account.DisplayType.DEPOT
        val balance = Amount("11383.83", "EUR")
        val accruedAmount = Amount("40.043", "EUR")
        val timestamp = Date(1681367956291)
        val limitAmount = Amount("100000.00", "EUR")
        val maximumAmount = Amount("99999999999.00", "EUR")
        // The constructor takes its many fields by position, so these arguments must match its
        // parameter order exactly. Amount values are given as decimal strings with a currency
        // code.
        val account = InvestmentPortfolioAccount(balance,
            "OBKLAT2L",
            4,
            "Depots",
            "#598059",
            4,
            "AT",
            "EUR",
            false,false,false,false,false,false,false,false,
            timestamp,false,false,false,1681423200000,false,false,
            "Mustermann Max",accruedAmount,displayType,maximumAmount,"Depotguthaben",null,1681367956291,limitAmount,
            "Depotguthaben","Mustermann Max","8947017539",null,false).apply {
            // These properties are set after construction through apply rather than through the
            // constructor.
            ratedAt = 1681250400000
            disposerInvestorProfileStateType = InvestorProfileStateType.EXPIRED
            generalInvestorProfileStateType = InvestorProfileStateType.EXPIRED
            investorProfileExpiresAt = 1681336800000
            investorProfileExtendable = true
            investmentTransferable = true
            investmentSaveable = true
        }
        // SecuritiesDetailsContent force-unwraps both security and account, so the preview state
        // needs both set.
        val state = SecuritiesDetailsState(loading = false, security = security, account = account)
        // remember keeps one dispatcher across recompositions, and the lambda below forwards each
        // action to it.
        val onAction = remember { DetailCallbackDispatcher(11) }
        securitiesDetailsScreenContent(state, { onAction(it) }, EmptyDestinationsNavigator)
    }
}
