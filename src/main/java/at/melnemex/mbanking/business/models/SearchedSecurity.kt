/*
 * Describes one searched security, with its market and currency each given as a code and a name;
 * it is Serializable.
 */
package at.melnemex.mbanking.business.models

import java.io.Serializable

data class SearchedSecurity(
    var currencyCode: String = "",
    var currencyName: String = "",
    var isin: String? = null,
    var marketCode: String = "",
    var marketName: String = "",
    var name: String = "",
    var securityId: String = "",
    var symbol: String = "",
) : Serializable {
    companion object
}
