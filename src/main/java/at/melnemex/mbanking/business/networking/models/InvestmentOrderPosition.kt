/*
 * Mutable holder for a position's amount, price and trade center as nullable text; its four
 * Boolean flags are non-null and start false.
 */
package at.melnemex.mbanking.business.networking.models

class InvestmentOrderPosition {
    var amount: String? = null
    var priceCurrent: String? = null
    var priceDate: Long? = null
    var priceUnit: String? = null
    var securityPositionId: String? = null
    var tradeCenterCode: String? = null
    var tradeCenterDescription: String? = null
    var unit: String? = null
    var disabled: Boolean = false
    var showTaxFields: Boolean = false
    var taxPots: Boolean = false
    var unitIsCurrency: Boolean = false
}
