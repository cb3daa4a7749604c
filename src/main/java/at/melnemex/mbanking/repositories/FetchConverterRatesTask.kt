/*
 * Wraps the converter-rate refresh as a suspend function object so the bridge can run it; invoke
 * ignores the scope, casts the bridge's exchange-rate repository and returns the list that
 * fetchConverterRates produces.
 */
package at.melnemex.mbanking.repositories

import at.privatra.sdk.bluecodesdk.features.webview.rust.LoaderRepositories
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FetchConverterRatesTask(
    private val bridge: LoaderRepositories,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Throws ClassCastException if bridge.exchangeRateRepository is not a ConverterExchangeRateRepository.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = (bridge.exchangeRateRepository as ConverterExchangeRateRepository).fetchConverterRates()
}
