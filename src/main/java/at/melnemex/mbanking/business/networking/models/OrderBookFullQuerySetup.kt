/*
 * Serializable bundle of depot account numbers, key-value choice lists and securities. Each list
 * starts as an empty ArrayList rather than null, so it can be iterated without null checks. Each
 * var can still be replaced with another list.
 */
package at.melnemex.mbanking.business.networking.models

import java.io.Serializable
import java.util.ArrayList

class OrderBookFullQuerySetup : Serializable {
    var depotAccountNumbers: List<String> = ArrayList()
    var status: List<SimpleKeyValue> = ArrayList()
    var financeInstruments: List<InvestmentPortfolioSecurity> = ArrayList()
    var tradeCenters: List<SimpleKeyValue> = ArrayList()
    var assetClasses: List<SimpleKeyValue> = ArrayList()
    var businessTypes: List<SimpleKeyValue> = ArrayList()

}
