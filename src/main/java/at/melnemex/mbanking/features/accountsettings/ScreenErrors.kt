package at.melnemex.mbanking.features.accountsettings

import at.melnemex.mbanking.features.currencyconverter.CurrencyConverterChooseFavoritesViewModel
import at.melnemex.mbanking.features.depot.DepotViewModel
import at.melnemex.mbanking.features.financialoverview.FinancialOverviewViewModel
import at.melnemex.mbanking.features.investmentportfoliodetail.InvestmentPortfolioDetailViewModel
import at.melnemex.mbanking.features.securitiesbook.orderbookinfo.OrderBookInfoViewModel
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookOverviewViewModel
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.OrderBookSearchViewModel
import at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview.OrderBookSearchResultViewModel
import at.melnemex.mbanking.features.securitiesorder.investorprofile.InvestorProfileViewModel
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.SearchSecurityViewModel
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderInfoViewModel
import at.melnemex.mbanking.features.securitiesorder.securitiesordersummary.SecuritiesOrderSummaryViewModel
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.SecuritiesSelectionFormViewModel
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderViewModel
import at.melnemex.mbanking.features.securitydetails.SecurityDetailsViewModel

import kotlinx.coroutines.flow.update

/**
 * Writes an error caught by ScreenExceptionHandler into the state of the view model it belongs
 * to; every other field of the state keeps its value. Other owners are ignored.
 */
internal fun reportScreenError(owner: Any?, e: Throwable) {
    when (owner) {
        is AccountSettingsViewModel -> owner._uiState.update { it.copy(error = e) }
        is CurrencyConverterChooseFavoritesViewModel -> owner.mutableUiState.update { it.copy(error = e) }
        is DepotViewModel -> owner.uiState.update { it.copy(error = e) }
        is FinancialOverviewViewModel -> owner.uiState.update { it.copy(error = e) }
        is InvestmentPortfolioDetailViewModel -> owner.mutableState.update { it.copy(error = e) }
        is OrderBookInfoViewModel -> owner.uiStateFlow.update { it.copy(error = e) }
        is OrderBookOverviewViewModel -> owner._uiState.update { it.copy(error = e) }
        is OrderBookSearchViewModel -> owner.mutableUiState.update { it.copy(error = e) }
        is OrderBookSearchResultViewModel -> owner.uiState.update { it.copy(error = e) }
        is InvestorProfileViewModel -> owner.uiState.update { it.copy(error = e) }
        is SearchSecurityViewModel -> owner.stateFlow.update { it.copy(error = e) }
        is SecuritiesOrderInfoViewModel -> owner.uiState.update { it.copy(error = e) }
        is SecuritiesOrderSummaryViewModel -> owner.mutableState.update { it.copy(error = e) }
        is SecuritiesSelectionFormViewModel -> owner.mutableUiState.update { it.copy(error = e) }
        is SecurityOrderViewModel -> owner.stateFlow.update { it.copy(error = e) }
        is SecurityDetailsViewModel -> owner.mutableState.update { it.copy(error = e) }
    }
}
