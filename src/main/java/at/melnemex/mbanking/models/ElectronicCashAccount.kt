/*
 * Models a debit card account. The constructor passes all general account data up to Account and
 * keeps only the card-specific values as its own read-only properties: card number, expiry,
 * status, geographic control settings and limit contract documents. Here the electronicCashAccount
 * flag defaults to true and limitContractDocuments defaults to an empty list.
 * formattedValidUntilDate builds a short expiry string from the stored month and year, and
 * toString prints the account number together with the card index.
 */
package at.melnemex.mbanking.models

import java.util.Date

/**
 * Modelklasse für den Zugriff auf die Daten von Debitkartenkonten
 */
class ElectronicCashAccount(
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
    amountAvailable: Amount? = null,
    displayType: Account.DisplayType? = null,
    limit: Amount? = null,
    productName: String? = null,
    creditCardSettlementAccount: String? = null,
    creditCardLastBillingDate: Long?,
    instantPaymentUpperLimit: Amount,
    accountName: String? = null,
    accountOwner: String,
    number: String,
    accountIdentifier: String?,
    electronicCashAccount: Boolean = true,
    val limitContractDocuments: List<ElectronicCashContractDocument> = arrayListOf(),
    val cardType: String? = null,
    val cardIndex: String? = null,
    val displayCardNumber: String? = null,
    val expiresYear: String? = null,
    val expiresMonth: String? = null,
    val accountStatus: ElectronicCashAccountState? = null,
    val cardOwner: String? = null,
    val geoControlAvailable: Boolean? = null,
    val blockCardAvailable: Boolean? = null,
    val pinOrderAvailable: Boolean? = null,
    val geoControlStatus: GeoControlStatus? = null,
    val geoControlFrom: Long? = null,
    val geoControlTo: Long? = null,
    val nextGeoControlDate: Long,
    val lastGeoControlDate: Long,
    val limitElectronicCashAvailable: Boolean? = null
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

    // Builds MM/YY from expiresMonth and expiresYear. The month is used only when it has exactly
    // two characters, and the year only when it has exactly four, of which the last two are kept.
    // For example, month 07 with year 2026 gives 07/26, month 7 with year 2026 gives just 26,
    // month 07 with year 26 gives 07/, and two nulls give an empty string.
    val formattedValidUntilDate: String
        get() {
            // Füge etwas später das Gültig bis Datum zusammen
            val sbValidUntil = StringBuilder()

            // MM/YY
            if (expiresMonth != null && expiresMonth.toString().length == 2) {
                // The slash is appended together with the month, so it is missing whenever the
                // month is rejected.
                sbValidUntil.append(expiresMonth).append("/")
            }

            // YY
            if (expiresYear != null && expiresYear.toString().length == 4) {
                // substring(2) drops the first two characters, turning a four-character year into
                // its last two digits.
                sbValidUntil.append(expiresYear.toString().substring(2))
            }

            return sbValidUntil.toString()
        }

    override fun toString(): String {
        // Only the account number and the card index appear; all other fields, including owner
        // names, are left out.
        return "ElectronicCashAccount[accountNr=" + number + ", cardIndex=" + cardIndex + "]"
    }
}
