/*
 * Serializable set of mutable lists of account numbers, key-value entries and securities, each
 * starting empty rather than null.
 */
package at.melnemex.mbanking.business.models

import java.io.Serializable

class OrderBookFullQuerySetup : Serializable {
    var depotAccountNumbers: List<String> = ArrayList()
    var status: List<SimpleKeyValue> = ArrayList()
    /**
     * Typed as ArrayList, unlike the List-typed siblings, so items can be added through this
     * property.
     */
    var financeInstruments: ArrayList<InvestmentPortfolioSecurity> = ArrayList()
    var tradeCenters: List<SimpleKeyValue> = ArrayList()
    var assetClasses: List<SimpleKeyValue> = ArrayList()
    var businessTypes: List<SimpleKeyValue> = ArrayList()
}
