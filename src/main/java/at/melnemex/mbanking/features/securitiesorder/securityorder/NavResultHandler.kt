/*
 * Handles a result returned from a picker screen and forwards it to the view model only when it
 * differs from the order's current value. The index picks the kind of result: 0 expects a trade
 * center and any other index expects an account. The current order is read from resultState when
 * the result arrives, so the comparison sees the latest state.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import androidx.compose.runtime.State

import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter
import at.melnemex.mbanking.models.Account
import com.ramcosta.composedestinations.result.NavResult

class NavResultHandler(
    private val viewModel: SecurityOrderViewModel,
    private val resultState: State<SecurityOrderState>,
    private val index: Int
) : (NavResult<Any?>) -> Unit {

    override fun invoke(result: NavResult<Any?>) {
        when (index) {
            0 -> {
                when (result) {
                    NavResult.Canceled -> Unit
                    is NavResult.Value -> {
                        val tradeCenterCode = resultState.value.currentInvestmentOrder.tradeCenterCode
                        val tradeCenter = result.value as InvestmentOrderTradeCenter
                        // Picking the trade center already on the order sends no UpdateTradeCenter
                        // action.
                        if (tradeCenterCode != tradeCenter.tradeCenterCode) {
                            viewModel.handleAction(UpdateTradeCenter(tradeCenter))
                        }
                    }
                }
            }
            else -> {
                when (result) {
                    NavResult.Canceled -> Unit
                    is NavResult.Value -> {
                        val accountingAccountNumber = resultState.value.currentInvestmentOrder.accountingAccountNumber
                        val account = result.value as Account
                        // Only account numbers are compared, so choosing the same account again
                        // sends nothing.
                        if (accountingAccountNumber != account.number) {
                            viewModel.handleAction(UpdateAccountAccounting(account))
                        }
                    }
                }
            }
        }
    }

}
