/*
 * Portfolio sums are kept as strings, and settlementAccounts starts empty. Every property except
 * totalProfitInPercent is val, so only that one can be assigned.
 */
package at.melnemex.mbanking.business.networking.models

import java.util.ArrayList

class PortfolioDetails {
    val additionalInformation: String? = null
    val amountAvailableSum: String? = null
    val marketValueSum: String? = null
    var totalProfitInPercent: String? = null
    val settlementAccounts: List<PortfolioSettlementAccount> = ArrayList()
}
