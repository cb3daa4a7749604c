package at.melnemex.mbanking.models

import java.util.Calendar

/**
 * Every property is carried across a Parcel by TransferData$$Parcelable. A new property is lost
 * there until it is added to both write() and read(), at the same position in each.
 */
class TransferData : Signable {
    // debit account
    var settlementAccount: String? = null

    // credit account in a format according "is IBAN (true|false)"
    var accountIdentifier: String? = null

    // flag which say if accountIdentifier is iban
    var isIbanMode: Boolean = false

    // credit account, iban format
    var accountIdentifierAsIban: String? = null

    // creditor
    var recipient: String? = null

    var bankIdentifier: String? = null

    // bank bic
    var bankIdentifierAsBic: String? = null

    // amount
    var amount: Amount? = null

    var vopResult: VopResult? = null

    // transfer date
    var executionDate: Calendar? = null

    // transfer date type
    var executionType: String? = null

    // test run for transfer
    var isCheckOnly: Boolean = false

    // variable symbol
    var variableSymbol: String? = null

    // constant symbol
    var constantSymbol: String? = null

    // specific symbol
    var specificSymbol: String? = null

    var accountIdentifierPrefix: String? = null

    // creditor transaction ID
    var eamCreditorTransactionId: String? = null

    // controls if amount is editable
    var isAmountEditable = true

    // controls if reason of payment is editable
    var isReasonOfPaymentEditable = true

    var authenticationMethodName: String? = null
    var reasonOfPayment: String? = null
    var paymentReference: String? = null

    var secondaryId: String? = null
    var secondaryIdType: String? = null
    var secondaryIdAsIban: String? = null

    /**
     * Parceled inline through Signature$$Parcelable, like amount and vopResult, and not as a plain
     * string.
     */
    var signature: Signature? = null

    var pfmCategoryId: String? = null

    var accountOwner: String? = null

    var executionTime: String? = null

    var constantSymbolText: String? = null

    var isSaveRecipient = false

    var transferStateDocUrl: String? = null
    var txReference: String? = null
}
