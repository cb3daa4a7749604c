/*
 * Holds one booked entry as a set of mutable properties, all nullable except the flags and the
 * transaction time. Identity depends on id alone, since equals and hashCode look at nothing else.
 * The parcel wrapper reads and writes these fields by their backing-field names, so renaming a
 * property changes the parcel format.
 */
package at.melnemex.mbanking.models

import at.melnemex.mbanking.models.pfm.StatementCategory
import java.math.BigDecimal
import java.util.Calendar
import java.util.Objects

class Statement : CancelableSignable {

    enum class Type {
        ACCOUNT, CREDITCARD
    }

    var id: String? = null

    var text: String? = null // Buchungstext

    var bookingDate: Calendar? = null // Buchungstag

    var amount: Amount? = null

    var additionalInfo: String? = null

    var valueDate: Calendar? = null
    /**
     * A plain Long that starts at 0; unlike the date fields, it cannot be null.
     */
    var transactionDate: Long = 0

    var foreignAmount: Amount? = null

    var recipientName: String? = null // Name des Zahlungsempfängers

    var originatorName: String? = null // Name des Auftraggebers

    var exchangeRate: BigDecimal? = null // Wechselkurs

    var charges: Amount? = null

    /**
     * Outside code can change this only through setDirectDebitReturnPossible, while the parcel
     * wrapper sets the field directly.
     */
    var isDirectDebitReturnPossible = false
        private set

    fun setDirectDebitReturnPossible(directDebitReturnPossible: Boolean) { isDirectDebitReturnPossible = directDebitReturnPossible }

    var recipientAccountNumber: String? = null

    /**
     * Parceled under its field name "isCanceled".
     */
    override var isCanceled = false

    var ownReference // Eigener Verwendungszweck
            : String? = null

    var category: StatementCategory? = null
    var statementType: String? = null
    var recordingBranch: String? = null
    var recordingApplication: String? = null
    var autoCategorized = false


    /**
     * Two statements are equal when their ids match, even if every other field differs, and two
     * statements with null ids are also equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val statement = o as Statement
        return id == statement.id
    }

    override fun hashCode(): Int {
        // Hashes only id, which keeps the hash consistent with equals.
        return Objects.hash(id)
    }

    override fun toString(): String {
        // Leaves out recordingBranch, recordingApplication and autoCategorized.
        return "Statement(" +
                "id=" + id +
                ", text=" + text +
                ", bookingDate=" + bookingDate+
                ", amount=" + amount+
                ", additionalInfo=" + additionalInfo+
                ", valueDate=" + valueDate+
                ", transactionDate=" + transactionDate+
                ", foreignAmount=" + foreignAmount+
                ", recipientName=" + recipientName+
                ", originatorName=" + originatorName+
                ", exchangeRate=" + exchangeRate+
                ", charges=" + charges+
                ", isDirectDebitReturnPossible=" + isDirectDebitReturnPossible+
                ", recipientAccountNumber=" + recipientAccountNumber+
                ", isCanceled=" + isCanceled+
                ", ownReference=" + ownReference+
                ", category=" + category+
                ", statementType=" + statementType+
                ")"
    }
}
