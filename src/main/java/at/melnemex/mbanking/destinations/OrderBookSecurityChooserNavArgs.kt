/*
 * Holds the securities offered by the order book security chooser and the one already selected,
 * which is null when nothing is preselected, with a shortened toString.
 */
package at.melnemex.mbanking.destinations

import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity

data class OrderBookSecurityChooserNavArgs(
     val investmentPortfolioSecurities : ArrayList<InvestmentPortfolioSecurity>,
     val selectedInvestmentPortfolioSecurity : InvestmentPortfolioSecurity?
) {
    // Printed under the name NavArgs.
    override fun toString(): String =
        "NavArgs(investmentPortfolioSecurities=$investmentPortfolioSecurities, selectedInvestmentPortfolioSecurity=$selectedInvestmentPortfolioSecurity)"
}
