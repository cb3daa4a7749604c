/*
 * Holds the favourites chooser state and changes it through a single action handler.
 * Initialization fetches converter rates and selects those whose country is in a comma-separated
 * preference; a tap toggles a currency in or out of the selection; the result action writes the
 * selected countries back to that preference. The selection count is set to the selection's size
 * whenever the selection changes.
 */
package at.melnemex.mbanking.features.currencyconverter

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.melnemex.mbanking.features.accountsettings.ScreenExceptionHandler
import at.melnemex.mbanking.helpers.SharedPreferencesSettings
import at.melnemex.mbanking.repositories.ConverterExchangeRateRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CurrencyConverterChooseFavoritesViewModel(
    private val currencyRepository: ConverterExchangeRateRepository,
    private val preferencesHelper: SharedPreferencesSettings
) : ViewModel() {

    internal val mutableUiState = MutableStateFlow(
        CurrencyConverterChooseFavouritesUiState(
            currencies = listOf(),
            selectedCurrencies = listOf(),
            selectionAmount = 0,
            isLoading = true,
            error = null
        )
    )
    val uiState = mutableUiState.asStateFlow()
    private val exceptionHandler = ScreenExceptionHandler(this)

    fun onAction(action: CurrencyConverterItem) {
        when (action) {
            is ExchangeRateCurrencyItem -> {
                val selectedCurrencies = uiState.value.selectedCurrencies.toMutableList()
                // The toggle works by country: with selection [US, GB], tapping GB leaves [US] and
                // count 1, while tapping CZ gives [US, GB, CZ] and count 3.
                if (action.currency.country in selectedCurrencies.map { it.country }) {
                    selectedCurrencies.removeIf { it.country == action.currency.country }
                } else {
                    selectedCurrencies.add(action.currency)
                }
                mutableUiState.update {
                    it.copy(
                        selectedCurrencies = selectedCurrencies,
                        selectionAmount = selectedCurrencies.size
                    )
                }
            }

            // Loading is flagged before the fetch starts, so the UI can show it while the
            // coroutine runs.
            InitializeAction -> {
                mutableUiState.update {
                    it.copy(
                        isLoading = true
                    )
                }
                viewModelScope.launch(context = exceptionHandler) {
                    val currencies = currencyRepository.fetchConverterRates()
                    // Without a stored value the default list is used. Entries must match country
                    // values exactly, so "US" selects only a currency whose country is "US".
                    val favouritesFromPrefs = preferencesHelper.prefs.getString("currencyConverterFavourites", "EU,US,GB,CZ,HU,CH")!!.split(",")
                    // Selection order follows the fetched list, not the order in the preference.
                    val selectedCurrencies = currencies.filter { currency ->
                        currency.country in favouritesFromPrefs
                    }
                    mutableUiState.update {
                        it.copy(
                            currencies = currencies,
                            selectedCurrencies = selectedCurrencies,
                            selectionAmount = selectedCurrencies.size,
                            isLoading = false
                        )
                    }
                }
            }

            CurrencyConverterResult -> {
                // Stores the countries comma-joined, so [US, CZ] becomes "US,CZ", the same format
                // initialization splits. Commit writes synchronously.
                val selectedCurrencies = uiState.value.selectedCurrencies.map { it.country }
                preferencesHelper.prefs.edit()
                    .putString("currencyConverterFavourites", TextUtils.join(",", selectedCurrencies.toTypedArray()))
                    .commit()
            }
        }
    }
}
