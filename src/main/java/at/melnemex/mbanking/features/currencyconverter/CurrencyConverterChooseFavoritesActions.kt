package at.melnemex.mbanking.features.currencyconverter

/** An action of the screen without a value; CurrencyConverterChooseFavoritesViewModel handles it. */
object CurrencyConverterResult : CurrencyConverterItem()

/** An action of the screen without a value; CurrencyConverterChooseFavoritesViewModel handles it. */
object InitializeAction : CurrencyConverterItem()
