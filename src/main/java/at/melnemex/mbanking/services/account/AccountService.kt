/*
 * Keeps accounts and depot information in memory for a mobile banking app and answers account
 * lookups from them. Fetching, refreshing and single-account lookups run on the IO dispatcher.
 * Their results land in accountCache, which later reads and the balance updater use. One
 * predicate, filterAccounts, drives the country, default and related account searches. Depot
 * information comes from the securities service and is cached per depot id, each entry with a
 * one-minute timer that is replaced on every new load. clearAll empties every cache and disposes
 * the timers, while startLoading and clearAll push the loading flag into the observable info box
 * state.
 */
package at.melnemex.mbanking.services.account

import android.app.Application
import at.melnemex.mbanking.activities.MultiCaseLambda
import at.melnemex.mbanking.business.mapper.MapperListener
import at.melnemex.mbanking.business.models.DepotInformation
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.networking.services.SecuritiesService
import at.melnemex.mbanking.features.accountsettings.ActionTask
import at.melnemex.mbanking.fragments.CallbackDispatcher
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.services.pfm.PfmRepository
import at.melnemex.mbanking.ui.states.PortfolioInfoBoxState
import at.melnemex.mbanking.utils.TextSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.rxObservable
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * Keeps the loaded accounts and depot information in memory and offers helpers to pick and
 * filter accounts.
 */
class AccountService(
    val networkService: SecuritiesService,
    val application: Application,
    val pfmService: PfmRepository,
    private val dispatcherProvider: TextSource
) : AccountServiceMarker {
    /**
     * The mapper is only built when getDepotInformation first reads mapper.value, and it is then
     * passed on to loadSecurities.
     */
    @Suppress("UNCHECKED_CAST")
    private val mapper = lazy(ActionTask(this, 22)) as Lazy<MapperListener>
    /**
     * One pending one-minute timer subscription per depot id, created lazily on first use.
     */
    private val timers = lazy { HashMap<String?, Disposable>() }
    /**
     * Depot information keyed by depot id; getDepotInformation answers from here before it calls
     * the network.
     */
    val depotCache = lazy { HashMap<String?, DepotInformation>() }


    /**
     * Starts with empty texts and both flags false; clearAll and startLoading change it through
     * withLoadingFinished.
     */
    val state = MutableStateFlow(PortfolioInfoBoxState("", "", false, false))
    val stateFlow: StateFlow<PortfolioInfoBoxState> = state.asStateFlow()

    init {
        logger.debug("AccountService created")
    }


    /**
     * Filled by the fetch helpers; filterAccounts, the balance updater and
     * getInvestmentPortfolioAccounts read it directly.
     */
    val accountCache = arrayListOf<Account>()
    private val queuedAccounts = arrayListOf<Account>()
    private var initialized = true
    /**
     * Only startLoading sets it to true and only clearAll resets it, so callers can read it but
     * not change it.
     */
    var loading = false
        private set
    var applyFilter = true


    fun findAccountByCountry(countryCode: String, accounts: ArrayList<Account>): Account? {
        // Keeps transferable current accounts in EUR, CZK or HUF, then returns the first one in
        // list order that has an identifier and the given country code.
        return filterAccounts(
            accounts = accounts,
            exclude = null,
            currencies = arrayListOf("EUR", "CZK", "HUF"),
            requireIdentifier = false,
            requireTransferable = true,
            requireSettlementRecipient = false,
            requireSettlementCounterpart = false,
            displayType = Account.DisplayType.ACCOUNT,
            requireDetails = false,
            excludeUnavailable = false,
            matchExcludedAccount = false
        ).find { it.accountIdentifier != null && it.country == countryCode }
    }

    fun findAccountByNumber(accountNumberDisplay: String?, accounts: List<Account>): Account? {
        // A null display number matches nothing, so filterAccounts can pass a null exclude value
        // safely.
        accountNumberDisplay ?: return null
        val leadingZeros = Pattern.compile("^0+")
        // Strips leading zeros before comparing, for example "000123456" becomes "123456". An
        // all-zero input becomes an empty string.
        val accountNumber = leadingZeros.matcher(accountNumberDisplay).replaceAll("")
        // The stripped number may equal either the identifier or the plain number; the first match
        // in list order wins.
        return accounts.firstOrNull { it.accountIdentifier == accountNumber || it.number == accountNumber }
    }

    /**
     * Saves whether the account is the leading one and its description, at the backend and in
     * the cached accounts.
     */
    suspend fun defaultAccountUpdater(accountId: String, isMainAccount: Boolean, description: String): Account? =
        DefaultAccountUpdater(this, accountId, isMainAccount, description).update()

    /**
     * Sets the balance of the cached account with this number (a depot's market value after a
     * depot refresh); a number not in the cache or a null balance changes nothing.
     */
    fun updateAccountBalanceInCache(accountNumber: String?, balance: Amount?) {
        balance ?: return
        // Only the first cached account with that number is updated.
        accountCache.firstOrNull { it.number == accountNumber }?.balance = balance
    }

    suspend fun fetchAccount(accountNumberDisplay: String?): Account? {
        // AccountByNumberLookup is invoked on the IO dispatcher, so callers on the main thread are
        // not blocked.
        return withContext(Dispatchers.IO) { AccountByNumberLookup(this@AccountService, accountNumberDisplay)() }
    }

    suspend fun findTransferableSettlementAccount(countryCode: String): Account? =
        findAccountByCountry(countryCode, ArrayList(fetchAccounts(false)))

    /** The first transferable current account of the country, in fetch order; null if none. */
    suspend fun retrieveTransferableAccount(countryCode: String): Account? = TransferableAccountLookup(this, countryCode)()

    /** The accounts grouped under their category headers, for the financial overview. */
    suspend fun getAccountItemsToCache() = groupAccountsByCategory()

    /**
     * emitAccountsToChannel produces the lists on the IO dispatcher, and subscribers receive each
     * list on the Android main thread.
     */
    fun observeState(): Observable<List<Account>> =
        rxObservable(Dispatchers.IO) { emitAccountsToChannel(this) }.subscribeOn(
            Schedulers.io()
        )
            .observeOn(AndroidSchedulers.mainThread())


    suspend fun fetchAccounts(refreshing: Boolean): List<Account> {
        // The refreshing flag goes to refreshAccountsIfNeeded, which decides whether to reload or
        // reuse what is already held.
        return withContext(Dispatchers.IO) { refreshAccountsIfNeeded(refreshing) }
    }

    fun getDefaultAccount(accounts: List<Account>): Account? {
        val candidates = filterAccounts(
            accounts = accounts,
            exclude = null,
            currencies = arrayListOf("EUR", "CZK", "HUF"),
            requireIdentifier = false,
            requireTransferable = true,
            requireSettlementRecipient = false,
            requireSettlementCounterpart = false,
            displayType = Account.DisplayType.ACCOUNT,
            requireDetails = false,
            excludeUnavailable = false,
            matchExcludedAccount = false
        )
        // Prefers the flagged default account; otherwise the last candidate. For example,
        // candidates A, B and C with none flagged give C, and no candidates give null.
        return candidates.find { it.isDefaulAccount } ?: candidates.lastOrNull()
    }

    suspend fun getInvestmentPortfolioAccounts(): List<InvestmentPortfolioAccount> {
        logger.debug("Loading investment portfolio accounts")
        // A non-empty cache is trusted even when it holds no portfolio accounts; the result is
        // then an empty list and nothing is fetched.
        if (accountCache.isNotEmpty()) {
            return accountCache.filterIsInstance<InvestmentPortfolioAccount>()
        }
        return (fetchAccounts(false) as Iterable<*>).filterIsInstance<InvestmentPortfolioAccount>()
    }

    suspend fun getDepotInformation(depotId: String?): DepotInformation {
        logger.debug("Loading depot information")
        // The account is resolved before the cache is checked, so an unknown depot id fails even
        // when cached data exists. error() throws an IllegalStateException whose message is the
        // IllegalArgumentException text.
        val account = fetchAccount(depotId) ?: run {
            logger.debug("No account found for depot")
            error(IllegalArgumentException("No account for $depotId"))
        }
        depotCache.value[depotId]?.let {
            logger.debug("Returning cached depot information")
            return it
        }
        // The depot is loaded in the currency of its account's balance.
        val depotInfo =
            networkService.loadSecurities(
                depotId,
                account.balance.currencyCode,
                mapper.value
            )
        // This date is only written to the log; the actual expiry is the timer below.
        val timerDate = Date(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1))
        logger.debug("Depot information cached until {}", timerDate)
        // A previous timer for the same depot is disposed first, so only the newest load's timer
        // stays pending.
        timers.value[depotId]?.dispose()

        timers.value[depotId] = Observable.timer(1, TimeUnit.MINUTES).subscribe(
            CallbackDispatcher(MultiCaseLambda(9, depotId, this), 15)
        )
        // Stored after the timer is set; a failing loadSecurities call therefore leaves both maps
        // untouched.
        depotCache.value[depotId] = depotInfo
        return  depotInfo
    }

    /**
     * Loads and caches the depot information of every depot account in [accounts].
     */
    suspend fun loadDepotInformation(accounts: List<Account>) {
        // Depots load one after another, keyed by their number. An exception from one depot stops
        // the rest.
        accounts.filter { it.displayType == Account.DisplayType.DEPOT }.forEach { getDepotInformation(it.number) }
    }

    fun getRelatedAccounts(accounts: List<Account>, reference: Account?): ArrayList<Account> {
        // Drops the reference account itself. matchExcludedAccount keeps only settlement
        // recipients with an identifier that share the country and available-amount currency of
        // the cached account matching the reference.
        return filterAccounts(
            accounts = accounts,
            exclude = reference?.accountNumberDisplay,
            currencies = null,
            requireIdentifier = true,
            requireTransferable = false,
            requireSettlementRecipient = true,
            requireSettlementCounterpart = false,
            displayType = Account.DisplayType.ACCOUNT,
            requireDetails = false,
            excludeUnavailable = false,
            matchExcludedAccount = true
        )
    }

    fun clearAll() {
        accountCache.clear()
        queuedAccounts.clear()
        loading = false
        state.update { it.withLoadingFinished(loading) }
        // Reading .value creates the lazy maps if they were never used.
        depotCache.value.clear()
        timers.value.entries.run {
            // Every pending timer is disposed before the map is cleared, so none fires after the
            // reset.
            forEach { it.value.dispose() }
            clear()
        }
    }

    /**
     * Sets the loading flag and updates the info box state.
     */
    fun startLoading() {
        loading = true
        state.update { it.withLoadingFinished(!loading) }
    }

    suspend fun reload(): List<Account> {
        // updateAccountBalances runs on the IO dispatcher and its list is returned to the caller.
        return withContext(Dispatchers.IO) { updateAccountBalances() }
    }

    /**
     * Filters [accounts] by the given criteria. An account whose display number equals [exclude]
     * is dropped; with [matchExcludedAccount] only accounts in the country and currency of the
     * cached account matching [exclude] are kept.
     */
    fun filterAccounts(
        accounts: List<Account>,
        exclude: String?,
        currencies: ArrayList<String>?,
        requireIdentifier: Boolean,
        requireTransferable: Boolean,
        requireSettlementRecipient: Boolean,
        requireSettlementCounterpart: Boolean,
        displayType: Account.DisplayType,
        requireDetails: Boolean,
        excludeUnavailable: Boolean,
        matchExcludedAccount: Boolean
    ): ArrayList<Account> {
        // An account must pass every check in order, and the first failing check drops it. The
        // output is a new list in input order.
        return accounts.filterTo(ArrayList()) { account: Account ->


            if (exclude != null &&
                (account.accountNumberDisplay == exclude)
            ) {
                return@filterTo false
            }
            // The excluded account is looked up in accountCache, not in the accounts given, and
            // this happens once per account.
            val excludedAccount = findAccountByNumber(exclude, accountCache)
            if (matchExcludedAccount) {
                if (excludedAccount?.country != account.country) {
                    return@filterTo false
                }
                // The currency match uses the available amount, while the currencies list below
                // checks the balance currency.
                if (excludedAccount!!.amountAvailable?.currencyCode != account.amountAvailable?.currencyCode) {
                    return@filterTo false
                }
            }
            if (account.displayType != displayType) return@filterTo false
            // A null currency list skips the currency check.
            if (currencies != null && account.balance.currencyCode !in currencies) return@filterTo false
            if (requireTransferable && !account.transferable) return@filterTo false
            if (requireIdentifier && account.accountIdentifier.isNullOrBlank()) return@filterTo false
            if (requireSettlementRecipient && !account.settlementRecipient) return@filterTo false
            if (requireSettlementCounterpart) {
                // Another settlement recipient in the same country and currency has to exist.
                val hasCounterpart = accounts.any {
                    // For example, an AT EUR settlement recipient is kept only if another account
                    // with a different number is also an AT EUR settlement recipient. Country and
                    // currency are compared ignoring case.
                    account.number != it.number &&
                            it.settlementRecipient &&
                            it.country.equals(account.country, ignoreCase = true) &&
                            it.amountAvailable?.currencyCode.equals(account.amountAvailable?.currencyCode,ignoreCase = true)
                }
                if (!hasCounterpart) return@filterTo false
            }
            if (requireDetails && !account.details) return@filterTo false
            if (excludeUnavailable && account.unavailable) return@filterTo false
            true
        }
    }

    companion object {
        /**
         * The logger is named after the class's simple name and shared by every instance.
         */
        private val logger: Logger = LoggerFactory.getLogger(AccountService::class.java.simpleName)
    }
}
