/*
 * Lists exchange-rate currencies full screen, marking a row as favourite when its country is in
 * the selection; a tap sends that currency to the ViewModel as a toggle. The screen wrapper
 * collects ViewModel state, runs a one-time setup effect and passes currencies and selection to
 * the stateless content composable, which redraws from each new state.
 */
package at.melnemex.mbanking.features.currencyconverter

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import at.melnemex.mbanking.features.main.ComposeLocals
import at.melnemex.mbanking.models.ConverterExchangeRateCurrency
import at.melnemex.mbanking.ui.component.containers.BaseScreen

@Composable
fun CurrencyConverterChooseFavoritesContent(
    currencies: List<ConverterExchangeRateCurrency>,
    selection: List<ConverterExchangeRateCurrency>,
    onAction: (CurrencyConverterItem) -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(
            items = currencies,
            key = {
                it.country
            }) {
            CurrencyItem(
                currency = it,
                isFavourite = it.country in selection.map { selected -> selected.country },
                onClick = { onAction(ExchangeRateCurrencyItem(it)) },
            )
        }
    }
}

@Composable
internal fun CurrencyConverterChooseFavoritesScreen(
    viewModel: CurrencyConverterChooseFavoritesViewModel = hiltViewModel()
) {
    BaseScreen("Currency Converter Choose Favorites Screen") { activity, _ ->
        val favourites = viewModel.uiState.collectAsState()
        val uiState by favourites
        // Once per entry: sets the app bar (title with the selection count, done action) and loads.
        val appBarState = ComposeLocals.LocalStringProvider.current
        LaunchedEffect(Unit) { CurrencyConverterStateUpdater(appBarState, viewModel, favourites, activity).update() }
        CurrencyConverterChooseFavoritesContent(
            currencies = uiState.currencies,
            selection = uiState.selectedCurrencies,
            onAction = viewModel::onAction
        )
    }
}
