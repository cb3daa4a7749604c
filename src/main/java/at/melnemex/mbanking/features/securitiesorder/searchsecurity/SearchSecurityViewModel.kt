/*
 * Holds the security search state and turns UI actions into changes to it. A query that differs
 * from the last one starts a search coroutine in viewModelScope, with viewModelCallback handling
 * its exceptions. Clearing empties the results and the error. The UI reads uiState, while writes
 * go through stateFlow.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.melnemex.mbanking.errors.ErrorHandler
import at.melnemex.mbanking.features.accountsettings.ScreenExceptionHandler
import at.melnemex.mbanking.repositories.SecuritiesRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SearchSecurityViewModel(
    securitiesRepository: SecuritiesRepository,
    val errorHandler: ErrorHandler
) : ViewModel() {
    /**
     * The repository passed in must also be an InvestmentOrderRepository, or construction fails
     * with a ClassCastException.
     */
    val securitiesRepository = securitiesRepository as at.melnemex.mbanking.repositories.InvestmentOrderRepository
    var searchJob: Job? = null
    val stateFlow = MutableStateFlow(SearchSecurityState())

    val uiState = stateFlow.asStateFlow()
    var currentQuery: String = ""
    val viewModelCallback: ScreenExceptionHandler = ScreenExceptionHandler(this)

    fun handleAction(action: SearchSecurityNamespace) {
        when (action) {
            is QueryChangedAction -> {
                // Example: "ab" followed by "ab" again starts only one search, while "ab" followed
                // by "abc" starts two.
                if (currentQuery != action.query) {
                    currentQuery = action.query
                    viewModelScope.launch(viewModelCallback) { SearchSecuritiesLoadCoroutine(this@SearchSecurityViewModel, currentQuery) }
                }
            }

            is ClearSearchAction -> {
                // Clearing resets results, error and currentQuery, so entering that same
                // query again starts a new search.
                currentQuery = ""
                stateFlow.value = stateFlow.value.copy(
                    securities = ArrayList(),
                    error = null
                )
            }
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // Cancels searchJob only if one has been assigned; a null job is skipped.
        searchJob?.cancel()
    }
}
