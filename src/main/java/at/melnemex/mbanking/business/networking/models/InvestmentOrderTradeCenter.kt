/*
 * Mutable holder for one trade center's price, volume and their units. Every field starts null.
 */
package at.melnemex.mbanking.business.networking.models

class InvestmentOrderTradeCenter {

    /**
     * This is a nullable Boolean, so null (not supplied) is distinct from false.
     */
    var bestExecutionPolicy: Boolean? = null
    var price: String? = null
    var priceDate: Long? = null
    var priceUnit: String? = null
    var purchaseUnit: String? = null
    var tradeCenterCode: String? = null
    var tradeCenterDescription: String? = null
    var volume: String? = null
    var volumeUnit: String? = null

}
