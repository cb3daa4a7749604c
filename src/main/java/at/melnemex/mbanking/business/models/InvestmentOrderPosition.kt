/*
 * Serializable mutable holder for one order position: its amount, current price with price date,
 * trade center code and description, and boolean flags. Each field starts as null or false.
 */
package at.melnemex.mbanking.business.models

import at.melnemex.mbanking.models.Amount

import java.io.Serializable
import java.util.Date

class InvestmentOrderPosition: Serializable {
    var amount: Amount? = null
    var showTaxFields: Boolean = false
    var taxPots: Boolean = false
    var securityPositionId: String? = null
    var tradeCenterCode: String?  = null
    var tradeCenterDescription: String? = null
    var priceDate: Date? = null
    var priceCurrent: Amount? = null
    var unitIsCurrency: Boolean = false
    var disabled: Boolean = false

    companion object
}
