/*
 * Converts backend account records into the app's Account models and keeps their order. Records
 * whose display type code resolves to DEPOT become InvestmentPortfolioAccount objects, with
 * investor-profile fields set afterwards; all others become plain Account objects. Both branches
 * pass the same long positional argument list. In it, nullable backend fields are replaced by
 * defaults and money values are wrapped as Amount in the account's currency. An empty input gives
 * an empty list.
 */
package at.melnemex.mbanking.business.mapper

import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.InvestorProfileStateType
import at.melnemex.mbanking.models.Account.DisplayType
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.services.backend.model.Account
import org.apache.commons.lang3.StringUtils
import java.util.Date

class AccountMapperImpl : AccountMapper {
    override fun mapAccounts(accounts: List<Account>): ArrayList<at.melnemex.mbanking.models.Account> {
        // getByCode is applied to each record's display type; only a DEPOT result takes the
        // investment branch, and any other result gives a plain Account.
        return accounts.map { account ->
            if (DisplayType.DEPOT == DisplayType.getByCode(account.displayType)) {
                // Defaults in these arguments: a null category or categorySortIndex becomes 0, a
                // blank categoryName becomes an empty string, a blank categoryColor becomes
                // "#00000000", and accountDescription is trimmed, with null giving an empty
                // string. A null limit stays null, but a null instantPaymentUpperLimit becomes
                // Long.MAX_VALUE in the account currency; for EUR that is Amount(Long.MAX_VALUE,
                // EUR). Flags compared with true == turn null into false. nextBookingDate becomes
                // a Date read as milliseconds since the epoch, while nextStandingOrderBookingDate
                // stays a Long.
                InvestmentPortfolioAccount(
                    Amount(account.balance, account.currency),
                    account.bankIdentifier,
                    if (account.category == null) 0 else account.category,
                    StringUtils.defaultIfBlank(account.categoryName, ""),
                    StringUtils.defaultIfBlank(account.categoryColor, "#00000000"),
                    if (account.categorySortIndex != null) account.categorySortIndex else 0,
                    account.country,
                    account.currency,
                    account.details,
                    true == account.isDefaultAccount,
                    account.isDefaultAccountAvailable,
                    (true == account.settlementRecipient),
                    account.settlementCreditor,
                    account.transferable, account.unavailable, account.hidden,
                    Date(account.nextBookingDate.toLong()),
                    account.isAdditionalInstantPaymentFee,
                    account.isInstantPaymentNationalAvailable,
                    account.isInstantPaymentSepaAvailable,
                    account.nextStandingOrderBookingDate.toLong(),
                    account.isTurnoverDetailAvailable,
                    account.categorizeable,
                    StringUtils.trimToEmpty(account.accountDescription),
                    Amount(account.amountAvailable, account.currency),
                    DisplayType.getByCode(account.displayType),
                    if (account.limit != null) Amount(account.limit, account.currency) else null,
                    account.productName,
                    account.creditCardSettlementAccount,
                    account.creditCardLastBillingDate,
                    if (account.instantPaymentUpperLimit != null) Amount(account.instantPaymentUpperLimit, account.currency)
                    else Amount(Long.MAX_VALUE, account.currency),
                    account.accountName,
                    account.accountOwner,
                    account.number,
                    account.accountIdentifier,
                    false
                ).apply {
                    // apply sets the investor-profile properties after construction and returns
                    // the same object, so the configured instance becomes the list element.
                    ratedAt = account.ratedAt
                    description = account.description
                    // Both profile states, general and disposer, are resolved from their own
                    // backend codes, so they can differ for one account.
                    generalInvestorProfileStateType =
                        InvestorProfileStateType.getByCode(account.generalInvestorProfileStateType)
                    investorProfileExpiresAt = account.investorProfileExpiresAt
                    disposerInvestorProfileStateType =
                        InvestorProfileStateType.getByCode(account.disposerInvestorProfileStateType)
                    investorProfileExtendable = account.isInvestorProfileExtendable
                    investmentTransferable = account.isInvestmentTransferable
                    investmentSaveable = account.isInvestmentSaveable
                }
            } else {
                // The plain branch passes the same defaults as the investment branch, except that
                // isDefaultAccount is passed as it is rather than through true ==, and it adds
                // isSwapAvailableAmountAndBalance as a final argument.
                at.melnemex.mbanking.models.Account(
                    Amount(account.balance, account.currency),
                    account.bankIdentifier,
                    if (account.category == null) 0 else account.category,
                    StringUtils.defaultIfBlank(account.categoryName, ""),
                    StringUtils.defaultIfBlank(account.categoryColor, "#00000000"),
                    if (account.categorySortIndex != null) account.categorySortIndex else 0,
                    account.country,
                    account.currency,
                    account.details,
                    account.isDefaultAccount,
                    account.isDefaultAccountAvailable,
                    (true == account.settlementRecipient),
                    account.settlementCreditor,
                    account.transferable, account.unavailable, account.hidden,
                    Date(account.nextBookingDate.toLong()),
                    account.isAdditionalInstantPaymentFee,
                    account.isInstantPaymentNationalAvailable,
                    account.isInstantPaymentSepaAvailable,
                    account.nextStandingOrderBookingDate.toLong(),
                    account.isTurnoverDetailAvailable,
                    account.categorizeable,
                    StringUtils.trimToEmpty(account.accountDescription),
                    Amount(account.amountAvailable, account.currency),
                    DisplayType.getByCode(account.displayType),
                    if (account.limit != null) Amount(account.limit, account.currency) else null,
                    account.productName,
                    account.creditCardSettlementAccount,
                    account.creditCardLastBillingDate,
                    if (account.instantPaymentUpperLimit != null) Amount(account.instantPaymentUpperLimit, account.currency)
                    else Amount(Long.MAX_VALUE, account.currency),
                    account.accountName,
                    account.accountOwner,
                    account.number,
                    account.accountIdentifier,
                    false, account.isSwapAvailableAmountAndBalance
                )
            }
        } as ArrayList<at.melnemex.mbanking.models.Account>
    }
}
