/*
 * Describes one held security as a data class; prices, amounts and market values are all kept as
 * strings, and only the price date is held as a Long, while exchange rates and base specifics are
 * nested model objects.
 */
package at.melnemex.mbanking.business.networking.models

/**
 * Every parameter has a default, so an instance can be built with no arguments and filled later
 * through the var properties; marketValue is nullable but defaults to an empty string, so a check
 * for a missing market value has to cover both null and empty.
 */
data class Security(
    var securityId: String = "",
    var description1: String = "",
    var description2: String? = null,
    var isin: String = "",
    var amount: String = "",
    var unit: String = "",
    var unitIsCurrency: Boolean = false,
    var priceCurrent: String? = null,
    var priceUnit: String = "",
    var priceDate: Long? = null,
    var priceBought: String? = null,
    var priceBoughtUnit: String? = null,
    var tradeCenter: String = "",
    var type: String = "",
    var priceChangeInPortfolioCurrency: String? = null,
    var intradayPriceChange: String? = null,
    var marketValue: String? = "",
    var marketValueInPortfolioCurrency: String = "",
    var marketValueChangePercent: String = "",
    var marketValueChangeInPortfolioCurrency: String? = null,
    var purchaseMarketValue: String = "",
    var purchaseMarketValueInPortfolioCurrency: String? = null,
    var purchaseExchangeRate: ExchangeRate? = null,
    var exchangeRate: ExchangeRate? = null,
    var buyingFlag: Boolean = false,
    var sellingFlag: Boolean = false,
    var details: Boolean = false,
    var baseSpecifics: BaseSpecifics? = null
)
