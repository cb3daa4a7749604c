/*
 * Snapshot of the favourites chooser: fetched currencies, the chosen ones and their count, a
 * loading flag and an error slot.
 */
package at.melnemex.mbanking.features.currencyconverter

import at.melnemex.mbanking.models.ConverterExchangeRateCurrency

data class CurrencyConverterChooseFavouritesUiState(
    val currencies: List<ConverterExchangeRateCurrency>,
    val selectedCurrencies: List<ConverterExchangeRateCurrency>,
    val selectionAmount: Int,
    val isLoading: Boolean,
    val error: Throwable?
)
