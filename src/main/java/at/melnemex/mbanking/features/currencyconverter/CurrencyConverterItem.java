/*
 * Common base type for currency converter list entries.
 */
package at.melnemex.mbanking.features.currencyconverter;

public abstract class CurrencyConverterItem {
}
