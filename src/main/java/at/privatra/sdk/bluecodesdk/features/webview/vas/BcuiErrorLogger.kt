/*
 * Logs each BCUiError it receives at error level through Timber and can be passed around as a
 * plain function.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import at.privatra.sdk.bluecodesdk.business.models.BCUiError

import timber.log.Timber

internal object BcuiErrorLogger : (BCUiError) -> Unit {
    override fun invoke(error: BCUiError) {
        Timber.e(error)
    }
}
