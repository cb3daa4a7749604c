/*
 * Serializable data holder for one security position's identifiers, prices, market values and
 * exchange rates. Its only logic joins the two description fields into one display string.
 */
package at.melnemex.mbanking.business.models

import at.melnemex.mbanking.models.Amount
import java.io.Serializable

/**
 * Only amount, marketValueInPortfolioCurrency and marketValueChangePercent must be passed. The var
 * fields can change after construction, which also changes equals and hashCode results.
 */
data class Security(
    val securityId: String? = null,
    val description1: String? = null,
    val description2: String? = null,
    val isin: String? = null,
    val amount: Amount,
    val unitIsCurrency: Boolean? = null,
    val priceCurrent: Amount? = null,
    val priceUnit: String? = null,
    val priceDate: Long? = null,
    val priceBought: Amount? = null,
    val priceBoughtUnit: String? = null,
    val tradeCenter: String? = null,
    var type : String? = null,
    val priceChangeInPortfolioCurrency: Amount? = null,
    val intradayPriceChange: Double? = null,
    val marketValue: Amount? = null,
    val marketValueInPortfolioCurrency: Amount,
    val marketValueChangePercent: Double?,
    val marketValueChangeInPortfolioCurrency: Amount? = null,
    var purchaseMarketValue: Amount? = null,
    var purchaseMarketValueInPortfolioCurrency: Amount? = null,
    var purchaseExchangeRate: ExchangeRate? = null,
    var exchangeRate: ExchangeRate? = null,
    var buyingFlag: Boolean? = null,
    var sellingFlag: Boolean? = null,
    val details: Boolean? = null,
    var baseSpecifics: SecurityPositionBaseSpecifics? = null
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    val property = 10
    /**
     * Has no backing field and is recomputed on each read, e.g. "A" and "B" give "A B".
     */
    val description: String
        get() {
            return if (description2 != null) {
                "$description1 $description2"
            } else {
                // Both parts null yields an empty string.
                description1 ?: ""
            }
        }

    /**
     * An empty companion lets other code add extensions such as Security.Companion.from(...).
     */
    companion object
}
