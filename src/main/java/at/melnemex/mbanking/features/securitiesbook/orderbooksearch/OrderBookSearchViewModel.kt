/*
 * Holds the UI state for the order book search screen and changes it only through dispatched
 * actions. The init block reads the navigation arguments once and fills the setup part of the
 * state with the lists the filter controls offer. After that, dispatch edits either the user's
 * current filter values, the setup lists or the error. Screens read state, and each update copies
 * the immutable state object, so observers see a new value on every change.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.errors.ErrorHandler
import at.melnemex.mbanking.features.accountsettings.ScreenExceptionHandler
import at.melnemex.mbanking.ui.component.DropDownItem
import com.google.mlkit.vision.common.internal.navArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class OrderBookSearchViewModel(savedStateHandle: SavedStateHandle, val errorHandler: ErrorHandler) :
    ViewModel() {
    /**
     * Written only inside this class. The read-only state below wraps this same flow, so writes
     * made here in init are already visible through it.
     */
    internal val mutableUiState = MutableStateFlow(OrderBookSearchState())

    init {
        val navArgs = navArgs(OrderBookSearchRouteNavArgs::class.java, savedStateHandle) as OrderBookSearchRouteNavArgs
        val exceptionHandler = ScreenExceptionHandler(this)
        // Null navigation setup or null lists become empty ArrayLists through orEmpty. Each
        // element's key and value become one DropDownItem. Business types, asset classes and trade
        // centers drop duplicates through distinct, which uses DropDownItem equality; statuses
        // keep every entry. Finance instruments are passed on without mapping.
        mutableUiState.update { current ->
            current.copy(
                setupInvestmentOrderStateFilter = SetupInvestmentOrderStateFilter(
                    accountNumber = navArgs.accountsNumber,
                    statuses = ArrayList(navArgs?.orderBookFullQuerySetup?.status?.map {
                        DropDownItem(it.key){
                            it.value
                        }
                    }.orEmpty()),
                    businessTypes = ArrayList(navArgs?.orderBookFullQuerySetup?.businessTypes?.map {
                        DropDownItem(it.key){
                            it.value
                        }
                    }?.distinct().orEmpty()),
                    financeInstruments = navArgs?.orderBookFullQuerySetup?.financeInstruments ?: arrayListOf(),
                    assetClasses = ArrayList(navArgs?.orderBookFullQuerySetup?.assetClasses?.map {
                        DropDownItem(it.key){
                            it.value
                        }
                    }?.distinct().orEmpty()),
                    tradeCenters = ArrayList(navArgs?.orderBookFullQuerySetup?.tradeCenters?.map {
                        DropDownItem(it.key){
                            it.value
                        }
                    }?.distinct().orEmpty()),
                )
            )
        }


    }
    /**
     * Declared after init, but asStateFlow only wraps mutableUiState, so it shows the values that
     * init set.
     */
    val state: StateFlow<OrderBookSearchState> = mutableUiState.asStateFlow()

    /**
     * Singleton actions are matched with equality and data actions by type. Any other action
     * throws NoWhenBranchMatchedException.
     */
    fun dispatch(action: ErrorHandlerDisplay) {
        if (action == ResetFilters) {
            // Resets only the user's current selections to their defaults and leaves the setup
            // lists in place.
            mutableUiState.update { current ->
                current.copy(
                    currentInvestmentOrderStateFilter = CurrentInvestmentOrderStateFilter(),
                )
            }
        } else if (action is UpdateFromDate){
            // Each Update action replaces a single field of the current filter and keeps the rest.
            // For example, UpdateFromDate followed by UpdateToDate keeps both dates, while a later
            // ResetFilters clears both.
            mutableUiState.update { current ->
                current.copy(
                    currentInvestmentOrderStateFilter = current.currentInvestmentOrderStateFilter.copy(
                        fromDate =  action.value
                    ),
                )
            }
        } else if (action is UpdateToDate){
            mutableUiState.update { current ->
                current.copy(
                    currentInvestmentOrderStateFilter = current.currentInvestmentOrderStateFilter.copy(
                        toDate =  action.value
                    ),
                )
            }
        } else if (action is UpdateBusinessType){
            val item = action.value
            item.toString()
            mutableUiState.update { current ->
                current.copy(
                    currentInvestmentOrderStateFilter = current.currentInvestmentOrderStateFilter.copy(
                        businessType = item
                    ),
                )
            }
        } else if (action is UpdateAssetClass){
            val item = action.value
            item.toString()
            mutableUiState.update { current ->
                current.copy(
                    currentInvestmentOrderStateFilter = current.currentInvestmentOrderStateFilter.copy(
                        assetClass = item
                    ),
                )
            }
        } else if (action is UpdateStatus){
            val item = action.value
            item.toString()
            mutableUiState.update { current ->
                current.copy(
                    currentInvestmentOrderStateFilter = current.currentInvestmentOrderStateFilter.copy(
                        status = item
                    ),
                )
            }
        } else if (action == ClearSetup){
            // Swaps the setup for an empty one and keeps the current selections. The new setup's
            // maxSelectableDates is the time of this call.
            mutableUiState.value = mutableUiState.value.copy(
                setupInvestmentOrderStateFilter = SetupInvestmentOrderStateFilter()
            )
        }
        else if (action == DismissErrorAction) {
            // Clears the error and leaves the filters unchanged.
            mutableUiState.update { it.copy(error = null) }
        }
        else {
            throw NoWhenBranchMatchedException()
        }
    }
}
