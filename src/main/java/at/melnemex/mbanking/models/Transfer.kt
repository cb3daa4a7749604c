/*
 * Holds one transfer's data as nullable properties. They are filled either all at once by the
 * secondary constructor or, when a transfer is rebuilt from a Parcel, by Transfer$$Parcelable
 * through the no-arg constructor and reflective writes by field name. From outside the class, only
 * executionType, usage and paymentReference can be changed afterwards; every other property has a
 * private setter.
 */
package at.melnemex.mbanking.models

import java.util.Calendar

/**
 * Entity class for transfers.
 */
class Transfer() {
    /**
     * One of three properties with a public setter.
     */
    var executionType: ExecutionType? = null
    /**
     * The private setter limits changes to this class, but the parcel code writes the backing
     * field directly by name.
     */
    var id: String? = null
        private set
    var settlementAccount: String? = null
        private set
    var amount: Amount? = null
        private set
    var usage: String? = null
    var paymentReference: String? = null
    var executionDate: Calendar? = null
        private set
    var submissionDate: Calendar? = null
        private set
    var recipientName: String? = null
        private set
    var accountIdentifier: String? = null
        private set
    var accountIdentifierPrefix: String? = null
        private set
    var bankIdentifier: String? = null
        private set
    var variableSymbol: String? = null
        private set
    var constantSymbol: String? = null
        private set
    var specificSymbol: String? = null
        private set
    var state: String? = null
        private set
    var transferStateDocUrl: String? = null
        private set
    /**
     * On unparcelling, a null list and an empty list stay distinct.
     */
    var errors: List<Error>? = null
        private set
    var secondaryId: String? = null
        private set
    var secondaryIdType: String? = null
        private set
    var executionTime: String? = null
        private set

    /**
     * All parameters are nullable and many share the String type, so a swapped argument compiles
     * without error; naming the arguments at call sites guards against that.
     */
    constructor(
        id: String?,
        settlementAccount: String?,
        amount: Amount?,
        executionDate: Calendar?,
        submissionDate: Calendar?,
        recipient: String?,
        accountIdentifier: String?,
        accountIdentifierPrefix: String?,
        bankIdentifier: String?,
        variableSymbol: String?,
        constantSymbol: String?,
        specificSymbol: String?,
        state: String?,
        transferStateDocUrl: String?,
        errors: List<Error>?,
        secondaryId: String?,
        secondaryIdType: String?,
        usage: String?,
        paymentReference: String?,
        executionTime: String?
    ) : this() {
        this.id = id
        this.settlementAccount = settlementAccount
        this.amount = amount
        this.usage = usage
        this.paymentReference = paymentReference
        this.executionDate = executionDate
        this.submissionDate = submissionDate
        // The parameter recipient is stored under recipientName, which is also the field name the
        // parcel code uses.
        recipientName = recipient
        this.accountIdentifier = accountIdentifier
        this.accountIdentifierPrefix = accountIdentifierPrefix
        this.bankIdentifier = bankIdentifier
        this.variableSymbol = variableSymbol
        this.constantSymbol = constantSymbol
        this.specificSymbol = specificSymbol
        this.state = state
        this.transferStateDocUrl = transferStateDocUrl
        this.errors = errors
        this.secondaryId = secondaryId
        this.secondaryIdType = secondaryIdType
        this.executionTime = executionTime
    }
}
