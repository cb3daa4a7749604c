/*
 * Data class of statement fields covering the amount, the originator and recipient details, the
 * order type, the booking date and the references. Every field defaults to null, so an instance
 * can be built without arguments.
 */
package at.melnemex.mbanking.services.backend.model.responses

import java.math.BigDecimal

data class GetStatementDetailResponse(
    var amount: BigDecimal? = null,
    var currency: String? = null,
    var originatorAccountIdentifier: String? = null,
    var originatorBankIdentifier: String? = null,
    var originatorName: String? = null,
    var orderType: String? = null,
    var bookingDate: Long? = null,
    var orderReference: String? = null,
    var recipientAccountIdentifier: String? = null,
    var recipientBankIdentifier: String? = null,
    var recipientName: String? = null,
    var usage: String? = null,
    var paymentReference: String? = null
) : AbstractResponse()
