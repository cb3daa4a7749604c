/*
 * Holds display data for one account. It is either built empty and filled field by field, or
 * copied in one step from an Account.
 */
package at.melnemex.mbanking.models

class AccountDetails() {
    var saldo: Amount? = null
    var accountOwner: String? = null
    var accountDisplayNumber: String? = null
    var displayName: String? = null
    var country: String? = null
    var accountDescription: String? = null

    //region Constructors
    constructor(account: Account) : this() {
        // saldo is filled from the account's amountAvailable.
        this.saldo = account.amountAvailable
        this.accountOwner = account.accountOwner
        this.accountDisplayNumber = account.accountNumberDisplay
        this.displayName = account.displayName
        this.country = account.country
        this.accountDescription = account.accountDescription
    }
    //endregion
}
