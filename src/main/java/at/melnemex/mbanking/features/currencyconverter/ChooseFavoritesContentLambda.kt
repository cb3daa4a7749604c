/*
 * Provides the choose-favourites screen body: each composition reads the current UI state, then
 * passes its currencies, its selected currencies and the view model's onAction to
 * CurrencyConverterChooseFavoritesContent.
 */
package at.melnemex.mbanking.features.currencyconverter

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class ChooseFavoritesContentLambda(
    private val actionHandler: CurrencyConverterChooseFavoritesViewModel,
    private val favouritesState: State<CurrencyConverterChooseFavouritesUiState>,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Reading value during composition subscribes this call to the State, so each new value
        // recomposes it.
        val uiState = favouritesState.value
        CurrencyConverterChooseFavoritesContent(
            uiState.currencies,
            uiState.selectedCurrencies,
            actionHandler::onAction,
        )
    }
}
