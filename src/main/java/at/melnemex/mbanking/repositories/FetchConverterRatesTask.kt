package at.melnemex.mbanking.repositories

import at.privatra.sdk.bluecodesdk.features.webview.rust.d_2

internal class FetchConverterRatesTask(
    private val bridge: d_2,
) {
    /**
     * Throws ClassCastException if bridge.c is not a ConverterExchangeRateRepository.
     */
    suspend operator fun invoke() = (bridge.c as ConverterExchangeRateRepository).fetchConverterRates()
}
