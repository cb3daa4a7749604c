/*
 * Holds the order state and the account that the order book info screen receives; both are
 * required.
 */
package at.melnemex.mbanking.destinations

import at.melnemex.mbanking.business.models.InvestmentOrderState
import at.melnemex.mbanking.models.Account

data class OrderBookInfoArgs(
    val investmentOrderState: InvestmentOrderState,
    val account: Account,
) {
    // Printed under the shared navigation args name.
    override fun toString(): String =
        "NavArgs(investmentOrderState=$investmentOrderState, account=$account)"
}
