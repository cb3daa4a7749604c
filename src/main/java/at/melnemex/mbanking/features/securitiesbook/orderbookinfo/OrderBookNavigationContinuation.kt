/*
 * Turns a pending order change into navigation. execute reads the order and prepared data from
 * uiState and the pending InvestmentOrderChangeType from changeType. EDIT and REACTIVATE open the
 * order overview with toReactivate false or true, and DELETE opens the order info screen as a
 * cancellation. After navigating, it clears changeType and reports OrderBookDone through onDone.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookinfo

import androidx.compose.runtime.MutableState
import at.melnemex.mbanking.business.networking.models.InvestmentOrderChangeType
import at.melnemex.mbanking.destinations.SecurityOrderOverviewDestination
import at.melnemex.mbanking.destinations.SecuritiesOrderInfoScreenDestination
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderStagingArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.navigate

internal class OrderBookNavigationContinuation(
    private val uiState: OrderBookInfoUiState,
    private val navigator: DestinationsNavigator,
    private val onDone: (OrderBookDone) -> Unit,
    private val changeType: MutableState<InvestmentOrderChangeType?>
) {
    fun execute() {
        // Without an order in uiState nothing happens, and changeType stays set.
        val orderState = uiState.investmentOrderState ?: return
        // No pending change means no navigation and no onDone call.
        if (changeType.value == null) return
        when (changeType.value) {
            InvestmentOrderChangeType.EDIT -> {
                // Requires preparedInvestmentOrder and investmentPortfolioAccount to be non-null.
                // If either is missing, a NullPointerException is thrown before changeType is
                // cleared.
                navigator.navigate(
                    SecurityOrderOverviewDestination(
                        preparedInvestmentOrder = uiState.preparedInvestmentOrder!!,
                        selectedAccount = uiState.investmentPortfolioAccount!!,
                        toReactivate = false
                    )
                )
                // Clearing before onDone means a second execute with the same state does nothing.
                changeType.value = null
                onDone(OrderBookDone)
            }

            InvestmentOrderChangeType.DELETE -> {
                // Also requires the prepared order's investmentOrder to be non-null. The trade
                // center description comes from the loaded order state, not the prepared order,
                // and transactionStatus starts as null.
                navigator.navigate(
                    SecuritiesOrderInfoScreenDestination(
                        args = SecuritiesOrderStagingArgs(
                            order = uiState.preparedInvestmentOrder!!.investmentOrder!!,
                            securitiesProspectusAddition = uiState.preparedInvestmentOrder!!.securitiesProspectusAddition,
                            tradeCenterDescription = orderState.tradeCenterDescription,
                            isCancelOrder = true,
                            investmentAccount = uiState.investmentPortfolioAccount!!,
                            ownBond = uiState.preparedInvestmentOrder!!.ownBond,
                            transactionStatus = null
                        )
                    )
                )
                changeType.value = null
                onDone(OrderBookDone)
            }

            InvestmentOrderChangeType.REACTIVATE -> {
                // Same target as EDIT, differing only in toReactivate = true.
                navigator.navigate(
                    SecurityOrderOverviewDestination(
                        preparedInvestmentOrder = uiState.preparedInvestmentOrder!!,
                        selectedAccount = uiState.investmentPortfolioAccount!!,
                        toReactivate = true
                    )
                )
                changeType.value = null
                onDone(OrderBookDone)
            }

            else -> {}
        }
    }
}
