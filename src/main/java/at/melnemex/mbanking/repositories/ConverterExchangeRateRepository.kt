/*
 * Serves converter exchange rates from the local cache and refreshes them from the backend only
 * when the cache reports them stale. fetchConverterRates reads the stored list first. If the cache
 * is stale, it runs fetchAndStore on the IO dispatcher. fetchAndStore wraps one converter request
 * in a backend request, sends it through the inherited apiCall, types the response, maps it with
 * toCurrencyRates and writes the mapped list back to the cache. Failures are emitted on errorFlow
 * instead of being thrown, so callers get the cached list rather than an exception.
 */
package at.melnemex.mbanking.repositories

import android.content.Context
import at.melnemex.mbanking.business.networking.AbstractCoroutineRestClient
import at.melnemex.mbanking.database.CacheManager
import at.melnemex.mbanking.entitymanager.Message
import at.melnemex.mbanking.helpers.SharedPreferencesSettings
import at.melnemex.mbanking.models.ConverterExchangeRateCurrency
import at.melnemex.mbanking.services.backend.model.BackendInterface
import at.melnemex.mbanking.services.backend.model.ConverterExchangeCurrency
import at.melnemex.mbanking.services.backend.model.requests.BackendRequest
import at.melnemex.mbanking.services.backend.model.requests.ConverterExchangeRateRequest
import at.melnemex.mbanking.services.backend.model.requests.Request
import at.melnemex.mbanking.services.backend.model.responses.ConverterExchangeRateResponse
import at.melnemex.mbanking.services.disposer.DisposerService
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.utils.DispatcherProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class ConverterExchangeRateRepository(
    context: Context,
    private val backend: BackendInterface,
    bankingSessionService: SessionEntryPoint,
    val databaseManager: CacheManager,
    private val dispatcherProvider: DispatcherProvider,
    disposer: DisposerService,
    settings: SharedPreferencesSettings,
) : AbstractCoroutineRestClient(context, settings, SessionProvider(bankingSessionService), backend, disposer) {
    /**
     * Receives each exception caught during a refresh; with the default settings there is no
     * replay and no buffer, so an error emitted while nobody collects is not kept.
     */
    private val errorFlow = MutableSharedFlow<Throwable>()

    suspend fun fetchConverterRates(): List<ConverterExchangeRateCurrency> {
        // The cached list is read before the staleness check because it is either returned as is
        // or kept as the fallback.
        val actions = databaseManager.retrieveConverterExchangeRateCurrencies()
        val isStale = databaseManager.isCacheStale(Message.ResponseType.CONVERTER_EXCHANGE_RATE)
        if (!isStale) {
            return actions
        }

        val retrieved =
            withContext(dispatcherProvider.IO) {
                fetchAndStore()
            }
        // Fall back to the stored rates when the refresh failed
        return retrieved ?: actions
    }

    private suspend fun fetchAndStore(): List<ConverterExchangeRateCurrency>? {
        val converterExchangeRateRequest = ConverterExchangeRateRequest()
        // Any failure from the call, the response typing or the cache write is caught below and
        // turns the result into null.
        try {
            val backendRequest =
                BackendRequest().apply {
                    this.request.add(
                        Request().apply {
                            setConverterExchangeRateRequest(converterExchangeRateRequest)
                        },
                    )
                }

            val response =
                apiCall(backendRequest)
            val exchangeRateResponse =
                getTypedResponse(response, ConverterExchangeRateResponse::class.java)
            val currencies = exchangeRateResponse.currencies
            val curs = toCurrencyRates(currencies)
            // The cache is written before returning, so a later call with a fresh cache gets these
            // rates without a network request.
            databaseManager.storeConverterExchangeRateCurrencies(
                curs,
            )
            // Returns a new mapping of the response currencies, built separately from the list
            // handed to the cache.
            return toCurrencyRates(currencies.toList())
        } catch (e: Throwable) {
            e.toString()
            errorFlow.emit(e)
        }

        return null
    }

    /**
     * Copies each backend currency field by field into the app model and keeps the input order; an
     * empty input yields an empty list.
     */
    private fun toCurrencyRates(currencies: List<ConverterExchangeCurrency>): ArrayList<ConverterExchangeRateCurrency> {
        val dhbCurrencies = ArrayList<ConverterExchangeRateCurrency>()
        for (currency in currencies) {
            val actionCurrency =
                ConverterExchangeRateCurrency(
                    currency.country,
                    currency.currency,
                    currency.currencyName,
                    currency.currencySubUnit,
                    currency.foreignToEur,
                )
            dhbCurrencies.add(actionCurrency)
        }
        return dhbCurrencies
    }
}
