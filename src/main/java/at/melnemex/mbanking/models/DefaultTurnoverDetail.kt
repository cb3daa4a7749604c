/*
 * Holds one statement entry's amount, currency, originator and recipient details, booking date and
 * references, all nullable and mutable, and is Serializable so it can be stored with Java
 * serialization.
 */
package at.melnemex.mbanking.models

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * Default entity for reading statement details.
 */
data class DefaultTurnoverDetail(
        var amount: BigDecimal? = null,
        var currency: String? = null,
        var originatorAccountIdentifier: String? = null,
        var originatorBankIdentifier: String? = null,
        var originatorName: String? = null,
        var orderType: String? = null,
        var bookingDate: Date? = null,
        var orderReference: String? = null,
        var recipientAccountIdentifier: String? = null,
        var recipientBankIdentifier: String? = null,
        var recipientName: String? = null,
        var usage: String? = null,
        var paymentReference: String? = null
) : Serializable {
    companion object {
        /**
         * The fixed id keeps stored instances readable; changing it makes previously serialized
         * ones fail with InvalidClassException.
         */
        private const val serialVersionUID = 1342153L
    }
}
