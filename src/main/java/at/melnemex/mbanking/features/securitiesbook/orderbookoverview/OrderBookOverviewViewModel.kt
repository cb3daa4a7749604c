/*
 * Loads the user's depot accounts and their orders from the last thirty days, then publishes them
 * as a state flow for the order book screen. onAction is the single entry point: LoadAction
 * fetches the accounts, groups the orders by depot number and then by formatted order date, and
 * pairs each account card with its grouped orders. ResetAction clears the error. Every state
 * change copies the current snapshot inside a compareAndSet retry loop, so fields written
 * concurrently elsewhere are kept.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookoverview

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.melnemex.mbanking.business.models.InvestmentOrderState
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.errors.ErrorHandler
import at.melnemex.mbanking.errors.custom.NoInvestmentPortfolioAccountsError
import at.melnemex.mbanking.features.accountsettings.ScreenExceptionHandler
import at.melnemex.mbanking.features.sharedscreens.AccountCardOptions
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.AppFeature
import at.melnemex.mbanking.repositories.InvestmentOrderRepository
import at.melnemex.mbanking.repositories.SecuritiesRepository
import at.melnemex.mbanking.services.account.AccountServiceMarker
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Constructor parameters are typed by broader interfaces and cast to concrete classes where they
 * are used, so a different implementation fails with a ClassCastException at construction or
 * during loading.
 */
class OrderBookOverviewViewModel(
    securitiesRepository: SecuritiesRepository,
    val errorHandler: ErrorHandler,
    accountService: AccountServiceMarker,
    application: Application?,
    bankingSessionService: SessionEntryPoint
) : ViewModel(
) {
    /**
     * Cast once at construction, so a repository that is not an InvestmentOrderRepository fails
     * here rather than on load.
     */
    val securitiesRepository = securitiesRepository as at.melnemex.mbanking.repositories.InvestmentOrderRepository

    private val application: Application?
    private val accountService: AccountServiceMarker

    /**
     * Internal so code in the same module can write state; outside the module only the read-only
     * uiStateFlow view is visible.
     */
    internal val _uiState: MutableStateFlow<OrderBookOverviewState>
    val uiStateFlow: StateFlow<OrderBookOverviewState>

    private val accountSettingsHandler: ScreenExceptionHandler

    init {
        this.application = application
        this.accountService = accountService

        // Order availability is read once from the session feature set here, so later feature
        // changes do not reach this state.
        val isOrderAvailable = (bankingSessionService as SessionManager).hasFeature(AppFeature.SECURITIES_ORDER)
        _uiState = MutableStateFlow(OrderBookOverviewState(isOrderAvailable=isOrderAvailable))
        uiStateFlow = _uiState.asStateFlow()
        // This handler is passed to the load coroutine, so exceptions thrown while loading,
        // including the no-accounts error, are delivered to it.
        accountSettingsHandler = ScreenExceptionHandler(this)
    }

    fun onAction(action: OrderBookOverviewEmpty) {
        when(action){
            ResetAction -> {
                // Clears the error and loading flag but keeps the accounts, cards and query setup,
                // so the last loaded list stays in place.
                _uiState.value = _uiState.value.copy(error = null, isLoading = false)
            }
            LoadAction -> {
                val accountWithBalances = mutableListOf<InvestmentPortfolioAccount>()
                viewModelScope.launch(accountSettingsHandler) {
                    val investmentPortfolioAccounts = (accountService as AccountService).getInvestmentPortfolioAccounts()
                    if (investmentPortfolioAccounts.isEmpty()) {
                        // only show this if there are no accounts
                        var uiState: OrderBookOverviewState
                        // Publishes an empty card list and no query setup before throwing, so
                        // observers already see the empty state when the handler receives the
                        // error.
                        do {
                            uiState = _uiState.value
                        } while (!_uiState.compareAndSet(
                                uiState,
                                uiState.copy(
                                    uiSetup = listOf<Any>(),
                                    investmentPortfolioAccounts = investmentPortfolioAccounts,
                                    currentOrderBookFullQuerySetup = null
                                )
                            )
                        )
                        // Ends the coroutine, so nothing else runs in the empty-account case.
                        throw NoInvestmentPortfolioAccountsError()
                    } else {

                        // The window starts at local midnight thirty days before today in the
                        // system time zone, as epoch milliseconds. A null result makes the !!
                        // below throw a NullPointerException, which goes to the coroutine handler.
                        val orderStates = (securitiesRepository as InvestmentOrderRepository)
                            .loadOrderBook(LocalDate.now()
                                .minusDays(30).atStartOfDay(ZoneId.systemDefault())
                                .toInstant().toEpochMilli())

                        val orderStatesGrouped: MutableMap<String, MutableList<InvestmentOrderState>> = mutableMapOf()
                        orderStates!!.orderStates.forEach {
                            // Orders with a null depot number all share the key produced by
                            // orEmpty and are collected into a single list there.
                            val cur = orderStatesGrouped.getOrDefault(it.depotAccountNumber.orEmpty(), mutableListOf())
                            cur.add(it)
                            orderStatesGrouped.put(it.depotAccountNumber.orEmpty(), cur)
                        }

                        // Builds one pair per account, in account order: the card options and a
                        // map from formatted order date to that day's orders, which stays empty
                        // when the depot has no orders.
                        val items = investmentPortfolioAccounts.map { account ->
                            val depotWithOrders = orderStatesGrouped.keys.filter { it?.equals(account.number) == true }.firstOrNull()
                            val item = AccountCardOptions(
                                account.categoryColor,
                                account.accountOwner,
                                balance = account.balance,
                                description2 = account.formattedAccountNumberDisplay(),
                                headerName = account.accountName,
                                categoryIcon = account.category,
                                showIcon = !ThemeAndFlavorResolver.isAlternateBrandApp(application),
                                showRightArrow = false,
                                accountDisplayType = account.displayType ?: Account.DisplayType.DEPOT
                            )
                            accountWithBalances.add(account)
                            var cardOptionOrderPair : Pair<AccountCardOptions, Map<String, List<InvestmentOrderState>>> = if (depotWithOrders != null) {
                                val orders = orderStatesGrouped.get(depotWithOrders) ?: mutableListOf()
                                // groupBy and toMap both keep first-appearance order, so the date
                                // sections follow the order in which the repository returned the
                                // orders.
                                val orderSorted = orders.groupBy { it.orderDate }
                                val formattedKeysOrdered = orderSorted.map { (key, value) ->
                                    val format = SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault())
                                    // Orders with a null date are filed under an empty heading,
                                    // and the others get a full weekday name in the device locale
                                    // followed by day, month and year.
                                    val formatted = if (key != null)  format.format(key.time) else ""
                                    formatted to value
                                } .toMap()
                                item to formattedKeysOrdered
                            } else {
                                item to mapOf()
                            }
                            // Each account step republishes the accounts and query setup without
                            // touching uiSetup, so the card list keeps its previous value until
                            // the final update below.
                            var uiState: OrderBookOverviewState
                            do {
                                uiState = _uiState.value
                            } while (!_uiState.compareAndSet(
                                    uiState,
                                    uiState.copy(
                                        investmentPortfolioAccounts = investmentPortfolioAccounts,
                                        currentOrderBookFullQuerySetup = orderStates!!.querySetup
                                    )
                                )
                            )
                            cardOptionOrderPair
                        }
                        // The final update replaces uiSetup with the finished list of pairs;
                        // observers see the new cards only from this point on.
                        var uiState : OrderBookOverviewState
                        do {
                            uiState = _uiState.value

                        } while (!_uiState.compareAndSet(uiState, uiState.copy(
                                uiSetup = items,
                                investmentPortfolioAccounts = investmentPortfolioAccounts,
                                currentOrderBookFullQuerySetup = orderStates!!.querySetup
                            )))
                    }
                }
            }
        }
    }
}
