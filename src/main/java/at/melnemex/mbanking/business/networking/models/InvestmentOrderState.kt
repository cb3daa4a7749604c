/*
 * Mutable holder for one investment order's attributes. Every text and numeric field starts null
 * and every flag starts false, so an instance built without data reports nothing as cancelable,
 * editable or repeatable. Amounts, limits and values are kept as strings, so any arithmetic needs
 * parsing by the caller.
 */
package at.melnemex.mbanking.business.networking.models

class InvestmentOrderState {
    var advisor: String? = null
    var amount: String? = null
    var assetClass: String? = null
    var businessType: String? = null
    /**
     * cancelable and canceled are independent flags, and nothing here keeps them consistent with
     * each other or with status.
     */
    var cancelable: Boolean = false
    var canceled: Boolean = false
    var currency: String? = null
    var depotAccountNumber: String? = null
    var description1: String? = null
    var description2: String? = null
    var editable: Boolean = false
    var equivalentValue: String? = null
    var equivalentValueCurrency: String? = null
    var executedAmount: String? = null
    var fondBuyType: Boolean = false
    var fondSellType: Boolean = false
    var invoiceAvailable: Boolean = false
    var invoiceDate: Long? = null
    var invoiceId: Int? = null
    var limitStopValue: String? = null
    var limitSupplement: String? = null
    var limitValue: String? = null
    var openAmount: String? = null
    var orderDate: Long? = null
    var orderId: Int? = null
    var orderTime: String? = null
    var purchaseUnit: String? = null
    var repeatable: Boolean = false
    var requestInvoice: Boolean = false
    var securityIdentification: String? = null
    var securityScheme: String? = null
    var shortDescription: String? = null
    /**
     * Raw status text. InvestmentOrderStatus.findByCode maps it ignoring case and returns null for
     * null or unknown codes, so an unmatched value raises no error.
     */
    var status: String? = null
    var statusLabel: String? = null
    var tradeCenterCode: String? = null
    var tradeCenterDescription: String? = null
    var tradeCenterTelekursCode: String? = null
    var unit: String? = null
    var validFrom: Long? = null
    var validFromTime: String? = null
    var validTo: Long? = null
}
