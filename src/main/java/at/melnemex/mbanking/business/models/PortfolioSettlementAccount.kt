/*
 * Holds one portfolio settlement account: number, balance and available amount in its own and the
 * portfolio currency, plus their exchange rate; every field is nullable.
 */
package at.melnemex.mbanking.business.models

import at.melnemex.mbanking.models.Amount

import java.io.Serializable
import java.math.BigDecimal

data class PortfolioSettlementAccount(
    val accountNumber: String?,
    val amountAvailable: Amount?,
    val balance: Amount?,
    val balanceInPortfolioCurrency: Amount?,
    val amountAvailableInPortfolioCurrency: Amount?,
    val exchangeRateToPortfolioCurrency: BigDecimal?
) : Serializable {

    companion object
}
