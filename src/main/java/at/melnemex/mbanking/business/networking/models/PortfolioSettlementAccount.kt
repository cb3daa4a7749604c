/*
 * Mutable holder of one settlement account's balance and available amount, each also given in
 * portfolio currency, plus an exchange rate. All fields start null.
 */
package at.melnemex.mbanking.business.networking.models

class PortfolioSettlementAccount {
    var accountNumber: String? = null
    var amountAvailable: String? = null
    var amountAvailableInPortfolioCurrency: String? = null
    var balance: String? = null
    var balanceInPortfolioCurrency: String? = null
    var exchangeRateToPortfolioCurrency: String? = null
}
