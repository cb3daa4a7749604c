/*
 * List entry for the currency converter that holds a single ConverterExchangeRateCurrency.
 */
package at.melnemex.mbanking.features.currencyconverter;

import at.melnemex.mbanking.models.ConverterExchangeRateCurrency;

public final class ExchangeRateCurrencyItem extends CurrencyConverterItem {
    public final ConverterExchangeRateCurrency currency;

    public ExchangeRateCurrencyItem(ConverterExchangeRateCurrency converterExchangeRateCurrency) {
        this.currency = converterExchangeRateCurrency;
    }
}
