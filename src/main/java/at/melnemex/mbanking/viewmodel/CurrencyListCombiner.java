/*
 * Builds the favourite currency list for the converter. From the emitted currencies it keeps those
 * whose country is stored as a favourite in preferences, and gives each a position from the stored
 * country order. It then sorts them and posts them to the view model's result.
 */
package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.models.ConverterExchangeRateCurrency;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;

public final class CurrencyListCombiner implements BiFunction {
    public final CurrencyConverterFavoritesViewModel viewModel;

    public CurrencyListCombiner(CurrencyConverterFavoritesViewModel webViewLoaderViewModel) {
        this.viewModel = webViewLoaderViewModel;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int size;
        List<ConverterExchangeRateCurrency> list = (List) obj;
        Throwable th = (Throwable) obj2;
        CurrencyConverterFavoritesViewModel webViewLoaderViewModel = this.viewModel;
        webViewLoaderViewModel.getClass();
        CurrencyConverterFavoritesViewModel.LOG.getClass();
        // Both lists are comma-separated country codes from the same preferences, with the same
        // default when a key is absent.
        List asList = Arrays.asList(webViewLoaderViewModel.pushSettings.preferences.getString("currencyConverterFavourites", "EU,US,GB,CZ,HU,CH").split(","));
        List asList2 = Arrays.asList(webViewLoaderViewModel.pushSettings.preferences.getString("currencyConverterCountryOrder", "EU,US,GB,CZ,HU,CH").split(","));
        ArrayList arrayList = new ArrayList();
        int i = 0;
        for (ConverterExchangeRateCurrency converterExchangeRateCurrency : list) {
            // Currencies whose country is not a favourite are dropped.
            if (asList.contains(converterExchangeRateCurrency.getCountry())) {
                if (asList2.contains(converterExchangeRateCurrency.getCountry())) {
                    // indexOf returns the first match, so a country listed twice keeps its first
                    // place.
                    converterExchangeRateCurrency.setPosition(asList2.indexOf(converterExchangeRateCurrency.getCountry()));
                } else {
                    // favourites without a stored position go after the ordered ones
                    size = asList2.size() + i;
                    // For example, with six ordered countries, the first favourite without a place
                    // gets 6 and the next one 7, in the order they arrive.
                    converterExchangeRateCurrency.setPosition(size);
                    i++;
                }
                arrayList.add(converterExchangeRateCurrency);
            }
        }
        // Sorted by ConverterExchangeRateCurrency's natural ordering; setPosition has already
        // changed the objects of the input list in place.
        Collections.sort(arrayList);
        webViewLoaderViewModel.result.postValue(arrayList);
        // Observers get the list only through postValue; the function's own return value is null.
        return null;
    }
}
