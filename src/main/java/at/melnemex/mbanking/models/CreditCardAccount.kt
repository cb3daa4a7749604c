/*
 * Holds a credit card account: the constructor passes every argument except accountStatus on to
 * Account, and the card's own details are mutable properties filled in after construction.
 * formattedValidUntilDate turns expiresMonth and expiresYear into a short expiry label. It reads
 * those two properties each time it is called, so the label follows later changes to them.
 */
package at.melnemex.mbanking.models

import java.util.Date

/**
 * All constructor arguments except accountStatus reach Account unchanged. The flags default to
 * false and the optional amounts and strings default to null, so callers need to supply only the
 * required values.
 */
class CreditCardAccount(
    balance: Amount,
    bankIdentifier: String?,
    category: Int,
    categoryName: String,
    categoryColor: String,
    categorySortIndex: Int = 0,
    country: String,
    currency: String,
    details: Boolean = false,
    isDefaulAccount: Boolean = false,
    defaultAccountAvailable: Boolean = false,
    settlementRecipient: Boolean = false,
    settlementCreditor: Boolean = false,
    transferable: Boolean = false,
    unavailable: Boolean = false,
    hidden: Boolean = false,
    nextBookingDate: Date,
    additionalInstantPaymentFee: Boolean = false,
    instantPaymentNationalAvailable: Boolean = false,
    instantPaymentSepaAvailable: Boolean = false,
    nextStandingOrderBookingDate: Long,
    turnoverDetailAvailable: Boolean = false,
    categorizable: Boolean = false,
    accountDescription: String,
    amountAvailable: Amount? = null, // optional
    displayType: Account.DisplayType? = null, // optional
    limit: Amount? = null, // optional
    productName: String? = null, // optional
    creditCardSettlementAccount: String? = null, // optional
    creditCardLastBillingDate: Long?,
    instantPaymentUpperLimit: Amount,
    accountName: String? = null, // optional
    accountOwner: String,
    number: String,
    accountIdentifier: String?,
    accountStatus: ElectronicCashAccountState = ElectronicCashAccountState.Unknown,
    electronicCashAccount: Boolean = false
) : Account(
    balance,
    bankIdentifier,
    category,
    categoryName,
    categoryColor,
    categorySortIndex,
    country,
    currency,
    details,
    isDefaulAccount,
    defaultAccountAvailable,
    settlementRecipient,
    settlementCreditor,
    transferable,
    unavailable,
    hidden,
    nextBookingDate,
    additionalInstantPaymentFee,
    instantPaymentNationalAvailable,
    instantPaymentSepaAvailable,
    nextStandingOrderBookingDate,
    turnoverDetailAvailable,
    categorizable,
    accountDescription,
    amountAvailable,
    displayType,
    limit,
    productName,
    creditCardSettlementAccount,
    creditCardLastBillingDate,
    instantPaymentUpperLimit,
    accountName,
    accountOwner,
    number,
    accountIdentifier,
    electronicCashAccount
) {
    // The card properties below are not constructor parameters. They start as null or empty, and a
    // new instance has no card data until something assigns them.
    var cardOwner: String? = null
    var cardType: String? = null
    var blockCardAvailable: Boolean? = null
    var expiresYear: String? = null
    var expiresMonth: String? = null
    var pavsId: String? = null
    var shortDescription: String? = null
    // displayCardNumber, accountNumber and index default to an empty string rather than null, so
    // code that reads them never needs a null check.
    var displayCardNumber: String = ""
    var accountNumber: String = ""
    var cardNumber: String? = null
    var index: String = ""
    // The initializer refers to the constructor parameter of the same name. The property therefore
    // starts with the value passed in, or Unknown when the caller omits it.
    var accountStatus: ElectronicCashAccountState = accountStatus

    // Only a two-character month and a four-character year count. For example, month "03" with a
    // year ending in "29" yields "03/29"; a month alone yields "03/"; a year alone yields "29";
    // anything else yields "".
    val formattedValidUntilDate: String get() {
        val sb = StringBuilder()
        // A month such as "3" fails the length check, so neither the month nor the slash is
        // appended.
        if (expiresMonth != null && expiresMonth!!.length == 2) {
            sb.append(expiresMonth).append("/")
        }
        // substring(2) keeps the last two characters of the four-character year.
        if (expiresYear != null && expiresYear!!.length == 4) {
            sb.append(expiresYear!!.substring(2))
        }
        return sb.toString()
    }
}
