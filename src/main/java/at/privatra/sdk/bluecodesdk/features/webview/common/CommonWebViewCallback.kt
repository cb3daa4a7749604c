package at.privatra.sdk.bluecodesdk.features.webview.common

import at.privatra.sdk.bluecodesdk.business.models.BCUiError

/**
 * Set on CommonWebView, which forwards it to both its chrome client and its view client.
 */
interface CommonWebViewCallback {
    /** Loads a phone number. */
    fun loadPhone(url: String)

    /** Loads a mailto. */
    fun loadMailto(url: String)

    /** Loads a external browser. */
    fun loadExternalBrowser(url: String)

    /** Invoked when open url requests location permissions. */
    fun requestLocationPermission(success: () -> Unit, error: (BCUiError) -> Unit)

    /** Invoked when webview detects internal error. */
    fun onError(errorType: BCUiError)

    /** Invoked when webview wants to close. */
    fun onClose()
}
