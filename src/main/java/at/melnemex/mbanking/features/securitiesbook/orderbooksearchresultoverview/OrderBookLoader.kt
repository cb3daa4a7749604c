/*
 * Loads an order book for the search arguments held by the view model, pairs each matching
 * investment portfolio account with its orders grouped by day, and publishes the result into the
 * view model's UI state. The view model creates the loader with an empty list and calls load once
 * from its init coroutine. Loading is flagged in uiState before the repository call and cleared as
 * the last step.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview

import at.melnemex.mbanking.business.models.InvestmentOrderState
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.OrderBook
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.features.sharedscreens.AccountCardOptions

import java.text.Format
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.flow.update

class OrderBookLoader(
    private val viewModel: OrderBookSearchResultViewModel,
    private val accounts: ArrayList<InvestmentPortfolioAccount>
){

    private var loadedOrderBook: OrderBook? = null

    suspend fun load() {
        viewModel.uiState.update { state ->
            state.copy(isLoading = true)
        }
        val navArgs = viewModel.savedState

        loadedOrderBook = viewModel.securitiesRepository.createOrderBook(
            depotAccountNumber = navArgs.depotAccountNumber,
            orderStates = navArgs.status,
            securityIdentification = navArgs.securityIdentification,
            securityScheme = navArgs.securityScheme,
            orderId = navArgs.orderId,
            orderDate = navArgs.orderDate,
            dateFrom = navArgs.dateFrom,
            dateTo = navArgs.dateTo,
            tradeCenterCode = navArgs.tradeCenterCode,
            assetClass = navArgs.assetClass,
            businessType = navArgs.businessType,
        )

        // The cast requires the injected service to be an AccountService; any other
        // AccountServiceMarker implementation throws ClassCastException here.
        val loadedAccounts: List<InvestmentPortfolioAccount> =
            (viewModel.accountService as at.melnemex.mbanking.services.account.AccountService).getInvestmentPortfolioAccounts()

        // Fills the view model's lateinit field, which must be set before it is copied into
        // uiState below.
        viewModel.currentOrderBookFullQuerySetup = loadedOrderBook!!.querySetup

        // Every order must carry a depot account number, otherwise !! throws; all orders of one
        // account end up under one key.
        val perAccountsMap: Map<String, List<InvestmentOrderState>> =
            loadedOrderBook!!.orderStates.groupBy { it.depotAccountNumber!! }

        // A null depot account number in the arguments keeps all accounts; otherwise only accounts
        // with that number remain, e.g. accounts A and B with argument B leave only B.
        val uniqueAccs = loadedAccounts.filter { it.number == viewModel.savedState.depotAccountNumber || viewModel.savedState.depotAccountNumber == null  }



        // now transform accounts in perAccountsMap or wire empty ones
        val uiAccountStates =
            uniqueAccs.map { item ->

                val accountForeign =  perAccountsMap.keys.firstOrNull { accountid ->
                    item.number == accountid
                }

                AccountCardOptions(
                    categoryColor = item.categoryColor,
                    description1 = item.accountOwner,
                    balance = item.balance,
                    description2 = item.formattedAccountNumberDisplay(),
                    headerName = item.accountName,
                    categoryIcon = item.category,
                    enabled = false,
                    showRightArrow = false,
                    showSelectedIcon = false,
                    accountDisplayType = item.displayType ?: Account.DisplayType.DEPOT,
                ) to
                        if (accountForeign != null) {
                            val perAccountItems =
                                perAccountsMap[accountForeign] ?: listOf()
                            // orders of the account grouped by their day, keyed by the formatted date
                            perAccountItems
                                .groupBy { order ->
                                    val format: Format = SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault())
                                    // Orders placed at different times on the same day format to
                                    // the same key, so they share one group; a null order date
                                    // throws.
                                    order.orderDate!!.let { format.format(it.time) }
                                }
                        } else {
                            mapOf()
                        }
            }

        accounts.addAll(uniqueAccs)

        // Only the first account's card and grouped orders are published; uiSetup is null when no
        // account passed the filter.
        viewModel.uiState.update { state ->
            state.copy(
                uiSetup = uiAccountStates.firstOrNull(),
                investmentPortfolioAccounts = accounts,
                currentOrderBookFullQuerySetup = viewModel.currentOrderBookFullQuerySetup,
            )
        }
        // This is a separate update, so collectors may briefly see the new data with isLoading
        // still true.
        viewModel.uiState.update { state ->
            state.copy(isLoading = false)
        }
    }

}
