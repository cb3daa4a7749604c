/*
 * Immutable snapshot of the order-book info screen. The load jobs change it only through copy
 * inside uiStateFlow updates. Every field defaults to null or false, so an empty constructor gives
 * a blank, idle screen.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookinfo

import at.melnemex.mbanking.business.models.InvestmentOrderDetailDocument
import at.melnemex.mbanking.business.models.InvestmentOrderInvoiceDocument
import at.melnemex.mbanking.business.models.InvestmentOrderState
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.PreparedInvestmentOrder
import at.melnemex.mbanking.models.Account

data class OrderBookInfoUiState
constructor(
    val investmentOrderState: InvestmentOrderState? = null,
    val investmentPortfolioAccount: InvestmentPortfolioAccount? = null,
    val accountingAccount: Account? = null,
    val error: Throwable? = null,
    val preparedInvestmentOrder: PreparedInvestmentOrder? = null,
    val progressing: Boolean = false,
    val investmentOrderDetailDocument: InvestmentOrderDetailDocument? = null,
    val investmentOrderInvoiceDocument: InvestmentOrderInvoiceDocument? = null,
) {
    // Log output uses the name OrderBookInfoState, so searches for
    // OrderBookInfoUiState in logs will not match.
    override fun toString(): String {
        // The text lists all eight properties in declaration order. A property added to the
        // constructor will not appear in logs unless it is also added here.
        return "OrderBookInfoState(investmentOrderState=$investmentOrderState, investmentPortfolioAccount=$investmentPortfolioAccount, accountingAccount=$accountingAccount, error=$error, preparedInvestmentOrder=$preparedInvestmentOrder, progressing=$progressing, investmentOrderDetailDocument=$investmentOrderDetailDocument, investmentOrderInvoiceDocument=$investmentOrderInvoiceDocument)"
    }
}
