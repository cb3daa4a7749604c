/*
 * Holds the data of a saved payment template: recipient, account and bank identifiers, amount,
 * payment symbols, reference and execution settings. Gson maps the annotated fields by their JSON
 * names. The three constructors fill it from plain values, from raw values with a secondary-id
 * type code, or by copying a Transfer. The form getter turns a template back into a prefilled
 * Form. Sorting and display both rely on name, so both need a non-null name.
 */
package at.melnemex.mbanking.models

import com.google.gson.annotations.SerializedName
import java.util.Calendar

class Template : Comparable<Template> {
    @SerializedName("name")
    var name: String?

    @SerializedName("amount")
    var amount: Amount?

    @SerializedName("recipient")
    var recipient: String?

    @SerializedName("accountIdentifier")
    var accountIdentifier: String?

    var accountIdentifierPrefix: String? = null
    /**
     * Unannotated fields start as empty strings or null and keep that value unless a constructor
     * or the parcel reader sets them.
     */
    var bankIdentifier: String? = ""

    var variableSymbol: String? = ""

    var constantSymbol: String? = ""

    var specificSymbol: String? = ""

    var reasonOfPayment: String? = ""

    @SerializedName("paymentReference")
    var paymentReference: String?
    var executionType: ExecutionType? = null
    var secondaryId: String? = ""

    @SerializedName("secondaryIdType")
    var secondaryIdType: SecondaryIdType?

    var settlementAccount: String? = ""

    /**
     * JvmOverloads gives Java callers every prefix of these parameters, including the no-argument
     * form that the parcel reader and the secondary constructor use.
     */
    @JvmOverloads
    constructor(name: String? = null, amount: Amount? = null, recipient: String? = null, paymentReference: String? = null, accountIdentifier: String? = null, secondaryIdType: SecondaryIdType? = null) {
        this.name = name
        this.amount = amount
        this.recipient = recipient
        this.paymentReference = paymentReference
        this.accountIdentifier = accountIdentifier
        this.secondaryIdType = secondaryIdType
    }

    /**
     * Delegating to this() first runs the all-null primary constructor, so paymentReference stays
     * null and reasonOfPayment keeps its empty-string default here.
     */
    constructor(name: String, amount: Amount?, recipient: String?, accountIdentifier: String?,
                accountIdentifierPrefix: String?, bankIdentifier: String?, variableSymbol: String?,
                constantSymbol: String?, specificSymbol: String?, secondaryId: String?, secondaryIdType: String?) : this() {
        this.name = name
        this.amount = amount
        this.recipient = recipient
        this.accountIdentifier = accountIdentifier
        this.accountIdentifierPrefix = accountIdentifierPrefix
        this.bankIdentifier = bankIdentifier
        this.variableSymbol = variableSymbol
        this.constantSymbol = constantSymbol
        this.specificSymbol = specificSymbol
        this.secondaryId = secondaryId
        // The type arrives as a string code and is resolved through SecondaryIdType.getByCode
        // rather than stored as text.
        this.secondaryIdType = SecondaryIdType.getByCode(secondaryIdType)
    }

    /**
     * Copies a transfer for saving as a template; name stays null, so it must be set before the
     * template is sorted or printed, and the transfer's usage becomes reasonOfPayment.
     */
    constructor(transfer: Transfer) {
        name = null
        amount = transfer.amount
        recipient = transfer.recipientName
        accountIdentifier = transfer.accountIdentifier
        accountIdentifierPrefix = transfer.accountIdentifierPrefix
        bankIdentifier = transfer.bankIdentifier
        variableSymbol = transfer.variableSymbol
        constantSymbol = transfer.constantSymbol
        specificSymbol = transfer.specificSymbol
        reasonOfPayment = transfer.usage
        paymentReference = transfer.paymentReference
        executionType = transfer.executionType
        secondaryId = transfer.secondaryId
        secondaryIdType = SecondaryIdType.getByCode(transfer.secondaryIdType)
    }

    /**
     * Each read builds a new Form with the current Calendar time, both flags true and STANDARD
     * execution, so edits to the returned Form never reach this template.
     */
    val form: Form
        get() {
            val form = Form(settlementAccount, amount, recipient, accountIdentifierPrefix, accountIdentifier, bankIdentifier,
                    variableSymbol, constantSymbol, specificSymbol, null, Calendar.getInstance(), true, true,
                    ExecutionType.STANDARD, null, null)
            // A local copy lets the null check smart-cast the mutable property; a null
            // executionType leaves the STANDARD default in place.
            val executionType = this.executionType
            if (executionType != null) {
                form.executionType = executionType
            }
            form.paymentReference = paymentReference
            return form
        }

    /**
     * Orders templates alphabetically by name using case-sensitive String order; either name being
     * null throws NullPointerException.
     */
    override fun compareTo(another: Template): Int {
        return name!!.compareTo(another.name!!)
    }

    /**
     * Strips leading and trailing characters at or below space, so "  Rent \n" displays as "Rent".
     */
    override fun toString(): String {
        return name!!.trim { it <= ' ' }
    }
}
