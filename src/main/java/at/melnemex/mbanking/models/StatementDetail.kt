/*
 * Holds the details of one statement entry. Every property is nullable and defaults to null, so a
 * no-argument instance can be built first and filled in field by field.
 */
package at.melnemex.mbanking.models

import java.util.Calendar

data class StatementDetail(
    var amount: Amount? = null,
    var currency: String? = null,
    var originatorAccountIdentifier: String? = null,
    var originatorBankIdentifier: String? = null,
    var originatorName: String? = null,
    var orderType: String? = null,
    var bookingDate: Calendar? = null,
    var orderReference: String? = null,
    var recipientAccountIdentifier: String? = null,
    var recipientBankIdentifier: String? = null,
    var recipientName: String? = null,
    var usage: String? = null,
    var paymentReference: String? = null
)
