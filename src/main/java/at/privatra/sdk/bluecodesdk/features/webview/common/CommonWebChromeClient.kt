/*
 * Chrome client that silences console messages, turns popup-window requests into loads in the same
 * view through the given loadUrl function, and answers geolocation prompts by asking the callback,
 * which the owning view sets; while callback is null, every prompt is denied.
 */
package at.privatra.sdk.bluecodesdk.features.webview.common

import android.os.Message
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView

import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.presentation.viewservices.location.LocationService
import org.koin.core.component.inject

internal class CommonWebChromeClient(private val loadUrl: (url: String) -> Unit) : WebChromeClient(), KoinComponent {
    var callback: CommonWebViewCallback? = null

    private val locationService: LocationService by inject()

    /** Disables the webview console logs on all webviews. */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean = true

    /** Handle Popup windows in webview */
    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        // requestFocusNodeHref fills this message's data with the focused link's href under the
        // "url" key; with no link, the url is null and the popup is refused.
        val newWebView = view?.handler?.obtainMessage()
        view?.requestFocusNodeHref(newWebView)
        val url = newWebView?.data?.getString("url")
        return if (url != null) {
            loadUrl(url)
            true
        } else {
            false
        }
    }

    /** Handles Location Permissions for the webview. */
    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        val viewCallback = this.callback
        if (!locationService.isLocationServiceEnabled() || viewCallback == null) {
            callback?.invoke(origin, false, false)
            return
        }

        // Permission is granted without being retained only after the callback reports success;
        // any error denies it.
        viewCallback.requestLocationPermission(
            { callback?.invoke(origin, true, false) },
            { callback?.invoke(origin, false, false) },
        )
    }
}
