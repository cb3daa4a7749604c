package at.privatra.sdk.bluecodesdk.features.webview.rust

/**
 * Holder of the app's repositories that its loader tasks read (made by AppComponent with kind 5):
 * [b] is the SyncRepository (ATMs, branches, help and feedback, message counts) and [c] the
 * ConverterExchangeRateRepository (converter rates).
 */
class LoaderRepositories(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
)
