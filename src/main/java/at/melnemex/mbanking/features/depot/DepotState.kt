/*
 * Holds the immutable depot screen state: accounts keyed by page index with their depot
 * information, which stays null until loaded, plus loading, feature and error fields.
 */
package at.melnemex.mbanking.features.depot

import at.melnemex.mbanking.business.models.DepotInformation
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount

data class DepotState(val uiSetup: Map<Int, Pair<InvestmentPortfolioAccount, DepotInformation?>>? = null, val isLoading: Boolean = false, val isOrderAvailable: Boolean = false, val isOrderBookAvailable: Boolean = false, val error: Throwable? = null)
