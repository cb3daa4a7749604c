/*
 * Action asking the selection form view model to adopt this portfolio account.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesselectionform

import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount

data class SetSelectedAccount(val account: InvestmentPortfolioAccount) : SecuritiesSelectionFormBase()
