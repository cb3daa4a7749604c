package at.melnemex.mbanking.business.networking.services

import android.content.Context
import at.melnemex.mbanking.business.mapper.AccountMapperImpl
import at.melnemex.mbanking.business.mapper.MapperListener
import at.melnemex.mbanking.business.mapper.PortfolioDepotMapper
import at.melnemex.mbanking.business.models.DepotInformation
import at.melnemex.mbanking.business.networking.AbstractCoroutineRestClient
import at.melnemex.mbanking.business.networking.models.req.GetSecuritiesRequest
import at.melnemex.mbanking.business.networking.models.res.GetSecuritiesResponse
import at.melnemex.mbanking.helpers.SharedPreferencesSettings
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.AccountBalance
import at.melnemex.mbanking.services.backend.model.BackendInterface
import at.melnemex.mbanking.services.backend.model.requests.BackendRequest
import at.melnemex.mbanking.services.backend.model.requests.Request
import at.melnemex.mbanking.services.backend.model.requests.GetAccountsRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateAccountConfigurationRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateAccountConfigurationResponse
import at.melnemex.mbanking.services.backend.model.responses.GetAccountsResponse
import at.melnemex.mbanking.services.disposer.DisposerServiceImpl
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.utils.TextSource
import org.slf4j.LoggerFactory

/**
 * Coroutine client for the accounts, their balances and configuration and the securities of a
 * depot.
 */
class SecuritiesService(
	context: Context,
	prefs: SharedPreferencesSettings,
	disposer: DisposerServiceImpl,
	bankingSessionService: dagger.Lazy<SessionEntryPoint>,
	backend: BackendInterface,
	private val accountMapper: AccountMapperImpl,
	private val textSource: TextSource
) : AbstractCoroutineRestClient(context, prefs, bankingSessionService, backend, disposer) {

	private companion object {
		val LOG = LoggerFactory.getLogger(SecuritiesService::class.java)
	}

	/**
	 * Loads the accounts; with [applyFilter] the backend may answer from its cached accounts.
	 */
	suspend fun loadAccounts(applyFilter: Boolean): List<Account> {
		LOG.info("")
		val request = BackendRequest().apply { request.add(Request()) }
		request.request[0].getAccountsRequest = GetAccountsRequest(applyFilter)
		val response = getTypedResponse(apiCall(request), GetAccountsResponse::class.java)
		return accountMapper.mapAccounts(response.accounts ?: emptyList())
	}

	/**
	 * Fresh balances of every account, as the backend sends them.
	 */
	suspend fun getAccountBalances(): List<AccountBalance> {
		val request = BackendRequest().apply { request.add(Request()) }
		request.request[0].getAccountsRequest = GetAccountsRequest(false)
		val response = getTypedResponse(apiCall(request), GetAccountsResponse::class.java)
		return (response.accounts ?: emptyList()).map { AccountBalance(it.number, it.balance, it.amountAvailable) }
	}

	suspend fun updateAccountConfiguration(accountNumber: String, defaultAccount: Boolean, accountName: String) {
		val request = BackendRequest().apply { request.add(Request()) }
		request.request[0].updateAccountConfigurationRequest =
			UpdateAccountConfigurationRequest(accountNumber, defaultAccount, accountName)
		getTypedResponse(apiCall(request), UpdateAccountConfigurationResponse::class.java)
	}

	/**
	 * Loads the portfolio details and securities of the depot [depotId], mapped in its [currency].
	 */
	suspend fun loadSecurities(depotId: String?, currency: String, mapper: MapperListener): DepotInformation {
		val request = BackendRequest().apply { request.add(Request()) }
		request.request[0].getSecuritiesRequest = GetSecuritiesRequest(depotId!!)
		val response = getTypedResponse(apiCall(request), GetSecuritiesResponse::class.java)
		return (mapper as PortfolioDepotMapper).mapDepotInformation(currency, response.portfolioDetails, response.securities)
	}
}
