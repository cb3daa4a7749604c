/*
 * Holds the depot screen state in a StateFlow and changes it from coroutines on viewModelScope:
 * account loading starts in init, and a refresh starts when the visible page changes. Every
 * coroutine here is launched with the ScreenExceptionHandler as its context, and the Rx
 * disposables are released when the view model is cleared.
 */
package at.melnemex.mbanking.features.depot

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.melnemex.mbanking.errors.ErrorHandler
import at.melnemex.mbanking.features.accountsettings.ScreenExceptionHandler
import at.melnemex.mbanking.services.account.AccountServiceMarker
import at.melnemex.mbanking.services.session.SessionEntryPoint
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DepotViewModel(
    savedStateHandle: SavedStateHandle,
    val accountService: AccountServiceMarker,
    val bankingSessionService: SessionEntryPoint,
    val errorHandler: ErrorHandler
) : ViewModel() {

    // UI state of the depot screen
    internal val uiState = MutableStateFlow(DepotState())
    /**
     * Read-only view handed to the UI; all writes go through uiState.
     */
    val uiStateFlow = uiState.asStateFlow()
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val actions = ScreenExceptionHandler(this@DepotViewModel)

    init {
        viewModelScope.launch(actions) {
            at.melnemex.mbanking.features.depot.DepotAccountLoader(this@DepotViewModel).load()
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun onAction(action: DepotActions) {
        when (action) {
            is PageChanged -> {
                // Nothing happens when uiSetup is null or holds no entry for the page; otherwise
                // that page's account is refreshed together with its index.
                uiStateFlow.value.uiSetup?.get(action.currentPageIndex)?.first?.let {
                    viewModelScope.launch(actions) {
                        at.melnemex.mbanking.features.depot.DepotRefreshCoroutine(
                            this@DepotViewModel, it,
                            action.currentPageIndex
                        )()
                    }
                }
            }

            DepotRefreshAction -> {
                // This only clears the loading flag; no reload is started here.
                uiState.value = uiState.value.copy(isLoading = false)
            }
        }
    }

}
