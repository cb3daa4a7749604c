/*
 * Prepares a change to an order, looks up the accounting account named in the prepared order, and
 * puts both into the screen state. The account lookup can only run after the prepare call returns,
 * because the account number comes from that result.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookinfo

import at.melnemex.mbanking.business.networking.models.InvestmentOrderChangeType
import kotlinx.coroutines.flow.update

internal suspend fun LoadPreparedOrderJob(
    viewModel: OrderBookInfoViewModel,
    changeType: InvestmentOrderChangeType,
    accountNumber: String,
    orderNumber: String,
    amount: String,
    price: String,
    orderId: Int,
    quantity: Long,
) {
    viewModel.uiStateFlow.update { it.copy(progressing = true) }

    val result =
        viewModel.securitiesRepository.prepareOrderChange(
            changeType = changeType,
            accountNumber = accountNumber,
            orderNumber = orderNumber,
            amount = amount,
            price = price,
            orderId = orderId,
            quantity = quantity,
        )

    val uiStateFlow = viewModel.uiStateFlow

    val accountingAccountNumber = result.investmentOrder?.accountingAccountNumber
    // If there is no prepared order or no accounting number, this is null, and the update below
    // overwrites any earlier account with null.
    val resolvedAccountingAccount =
        if (result.investmentOrder == null || accountingAccountNumber == null) {
            null
        } else {
            viewModel.accountService.fetchAccount(accountingAccountNumber.toString())
        }

    uiStateFlow.update { state ->
        state.copy(
            accountingAccount = resolvedAccountingAccount,
            preparedInvestmentOrder = result,
        )
    }

    // Progress is cleared in a separate, later update, so collectors may briefly see the new
    // results while progressing is still true.
    uiStateFlow.update { it.copy(progressing = false) }
}
