/*
 * Describes one security from a search result; every field defaults to an empty string except
 * isin, which defaults to null.
 */
package at.melnemex.mbanking.business.networking.models

data class SearchSecuritiesSecurityPositionResponse(
    var currencyCode: String = "",
    var currencyName: String = "",
    var isin: String? = null,
    var marketCode: String = "",
    var marketName: String = "",
    var name: String = "",
    var securityId: String = "",
    var symbol: String = ""
)
