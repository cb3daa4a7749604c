/*
 * Models an investment portfolio account. Every constructor argument is passed unchanged to
 * Account, and eight investment-specific properties live only in this subclass. Those properties
 * are not constructor parameters, so they start at null or false and are assigned after
 * construction, which is how the parcel reader restores them.
 */
package at.melnemex.mbanking.business.models

import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.Amount

import java.io.Serializable
import java.util.Date

/**
 * Callers may leave out most flags because of the defaults: electronicCashAccount defaults to
 * true, while the other flags default to false. creditCardLastBillingDate and accountIdentifier
 * are nullable but have no default, so every caller must pass them, even as null.
 */
class InvestmentPortfolioAccount(balance: Amount, bankIdentifier: String, category:Int, categoryName: String, categoryColor: String, categorySortIndex:Int = 0, country: String, currency:String, details:Boolean = false, isDefaulAccount:Boolean = false, defaultAccountAvailable: Boolean = false, settlementRecipient: Boolean = false, settlementCreditor: Boolean = false, transferable:Boolean = false, unavailable:Boolean = false, hidden:Boolean = false, nextBookingDate: Date, additionalInstantPaymentFee:Boolean = false, instantPaymentNationalAvailable:Boolean = false, instantPaymentSepaAvailable:Boolean = false, nextStandingOrderBookingDate: Long, turnoverDetailAvailable:Boolean = false, categorizable:Boolean = false, accountDescription:String, amountAvailable: Amount?=null, displayType: Account.DisplayType?=null, limit: Amount?=null, productName: String?=null, creditCardSettlementAccount: String?=null, creditCardLastBillingDate: Long?, instantPaymentUpperLimit: Amount, accountName: String?=null, accountOwner:String, number: String, accountIdentifier: String?, electronicCashAccount:Boolean = true):
        Account(balance, bankIdentifier, category, categoryName, categoryColor, categorySortIndex, country, currency, details, isDefaulAccount, defaultAccountAvailable, settlementRecipient, settlementCreditor, transferable, unavailable, hidden, nextBookingDate, additionalInstantPaymentFee, instantPaymentNationalAvailable, instantPaymentSepaAvailable, nextStandingOrderBookingDate, turnoverDetailAvailable, categorizable, accountDescription, amountAvailable, displayType, limit, productName, creditCardSettlementAccount, creditCardLastBillingDate, instantPaymentUpperLimit, accountName, accountOwner, number, accountIdentifier, electronicCashAccount), Serializable {

    companion object

    // A nullable Long where null means unset; the parcel form writes -1 for null and otherwise 1
    // followed by the value.
    var ratedAt: Long? = null
    var investorProfileExpiresAt: Long? = null
    // These booleans default to false, and the parcel form stores them as 1 or 0.
    var investmentTransferable: Boolean = false
    var investorProfileExtendable: Boolean = false
    // Starts null; the parcel form stores it by enum constant name, and a null name reads back as
    // null.
    var disposerInvestorProfileStateType: InvestorProfileStateType? = null
    var description: String? = null
    var generalInvestorProfileStateType: InvestorProfileStateType? = null
    var investmentSaveable: Boolean = false
}
