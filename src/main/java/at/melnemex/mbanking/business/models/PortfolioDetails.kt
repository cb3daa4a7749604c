/*
 * Summarises a portfolio (summed values, extra text, profit percentage and settlement accounts)
 * and filters its settlement accounts by number against a given account list. Both filters keep
 * the order of portfolioSettlementAccounts; one returns settlement entries, the other the matching
 * Account objects.
 */
package at.melnemex.mbanking.business.models

import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.Amount

import java.io.Serializable

data class PortfolioDetails(
    val marketValueSum: Amount? = null,
    val amountAvailableSum: Amount? = null,
    val additionalInformation: String? = null,
    val portfolioSettlementAccounts: List<PortfolioSettlementAccount> = emptyList(),
    var totalProfitInPercent: String? = null
) : Serializable {

    /**
     * Settlement [A,B] with accounts [B,C] yields [B]; an entry is added once per matching
     * account.
     */
    fun getVisiblePortfolioSettlementAccounts(accounts: List<Account>): ArrayList<PortfolioSettlementAccount> {
        val output = ArrayList<PortfolioSettlementAccount>()
        for (account in portfolioSettlementAccounts) {
            for (acc in accounts) {
                if (account.accountNumber == acc.number) {
                    output.add(account)
                }
            }
        }
        return output
    }

    /**
     * Same matching as above but returns the caller's Account objects; an empty accounts list
     * yields an empty list.
     */
    fun getVisibleSettlementAccounts(accounts: List<Account>): ArrayList<Account> {
        val foundAccounts = ArrayList<Account>()
        for (settlementAccount in portfolioSettlementAccounts) {
            val settlementAccountNumber = settlementAccount.accountNumber
            for (account in accounts) {
                if (settlementAccountNumber == account.number) {
                    foundAccounts.add(account)
                }
            }
        }
        return foundAccounts
    }

    companion object
}
