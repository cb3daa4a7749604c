/*
 * Applies a result returned from a selector screen to the view model's filter state. Id 0 stores
 * the value as the chosen security and any other id as the chosen trade centre, each by copying
 * the nested filter inside an atomic update of mutableUiState.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch

import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity
import at.melnemex.mbanking.ui.component.DropDownItem
import com.ramcosta.composedestinations.result.NavResult
import kotlinx.coroutines.flow.update

class NavResultHandler(
    private val viewModel: OrderBookSearchViewModel,
    private val id: Int
) : Function1<NavResult<*>, Unit> {
    override fun invoke(result: NavResult<*>) {
        when (id) {
            0 -> when (result) {
                // A cancelled selection leaves the current filter untouched.
                NavResult.Canceled -> Unit
                is NavResult.Value -> {
                    // The cast throws if the returned value is not an InvestmentPortfolioSecurity.
                    val investmentPortfolioSecurity = result.value as InvestmentPortfolioSecurity
                    viewModel.mutableUiState.update { it.copy(currentInvestmentOrderStateFilter = it.currentInvestmentOrderStateFilter.copy(financeInstruments = investmentPortfolioSecurity)) }
                }
            }

            else -> when (result) {
                NavResult.Canceled -> Unit
                is NavResult.Value -> {
                    val dropDownItem = result.value as DropDownItem
                    viewModel.mutableUiState.update { it.copy(currentInvestmentOrderStateFilter = it.currentInvestmentOrderStateFilter.copy(tradeCenter = dropDownItem)) }
                }
            }
        }
    }
}
