package at.privatra.sdk.bluecodesdk.features.webview.rust

/**
 * Holder of the app's repositories that its loader tasks read (made by AppComponent with kind 5):
 * [syncRepository] is the SyncRepository (ATMs, branches, help and feedback, message counts) and [exchangeRateRepository] the
 * ConverterExchangeRateRepository (converter rates).
 */
class LoaderRepositories(
    @JvmField val kind: Int,
    @JvmField val syncRepository: Any?,
    @JvmField val exchangeRateRepository: Any?
)
