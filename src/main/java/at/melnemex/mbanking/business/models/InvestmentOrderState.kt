/*
 * A mutable, serializable record of one investment order: its depot account and status, several
 * amounts, the security and trade-center identifiers, order, validity and invoice times, and flags
 * for which actions apply. The order date is a Calendar, while validity and invoice dates are Long
 * values.
 */
package at.melnemex.mbanking.business.models

import at.melnemex.mbanking.models.Amount
import java.io.Serializable
import java.util.Calendar

/**
 * Every property defaults to null or false, so an instance can start empty and be filled in field
 * by field. Java serialization succeeds only if every stored Amount is itself serializable.
 */
data class InvestmentOrderState(
    var depotAccountNumber: String? = null,
    var status: InvestmentOrderStatus? = null,
    var statusLabel: String? = null,
    var advisor: String? = null,
    var amount: Amount? = null,
    var executedAmount: Amount? = null,
    var openAmount: Amount? = null,
    var businessType: String? = null,
    var currency: String? = null,
    var assetClass: String? = null,
    var description1: String? = null,
    var description2: String? = null,
    var shortDescription: String? = null,
    var equivalentAmount: Amount? = null,
    var limitSupplement: String? = null,
    var limitValue: Amount? = null,
    var limitStopValue: Amount? = null,
    var securityIdentification: String? = null,
    var securityScheme: String? = null,
    var tradeCenterDescription: String? = null,
    var tradeCenterCode: String? = null,
    var tradeCenterTelekursCode: String? = null,
    var orderId: Int? = null,
    var orderDate: Calendar? = null,
    var orderTime: String? = null,
    var fondBuyType: Boolean = false,
    var fondSellType: Boolean = false,
    var purchaseUnit: String? = null,
    var validFrom: Long? = null,
    var validFromTime: String? = null,
    var validTo: Long? = null,
    var invoiceId: Int? = null,
    var invoiceDate: Long? = null,
    var cancelable: Boolean = false,
    var editable: Boolean = false,
    var repeatable: Boolean = false,
    var invoiceAvailable: Boolean = false,
    var requestInvoice: Boolean = false,
    var canceled: Boolean = false
): Serializable {
    // The empty companion object lets extension functions be declared on
    // InvestmentOrderState.Companion.
    companion object {}
}
