package at.privatra.sdk.bluecodesdk.features.webview.vas

import androidx.fragment.app.Fragment

import at.privatra.sdk.bluecodesdk.features.webview.common.WebNavigable

/**
 * WebView fragment that can navigate web pages.
 */
abstract class VasWebViewFragment : Fragment(), WebNavigable {

    /**
     * Unloads the current webpage.
     */
    abstract fun unload()

    /**
     * Loads an URL in the WebView.
     */
    abstract fun load(
        /** Url to load. */
        url: String
    )

    /**
     * Shows a warning that a connection with the server could not be established.
     */
    abstract fun showConnectionError()

    /**
     * Notifies WebView about the current card.
     */
    abstract fun setCurrentCardId(
        /** id of the current card */
        cardId: String
    )

    /**
     * Exposes navigation bar visibility status.
     */
    abstract val isNavigationBarVisible: kotlinx.coroutines.flow.StateFlow<Boolean>

    companion object {

        /**
         * Instantiate.
         */
        fun createInstance(
            /** [String] Stringified options json payload set by the dev. Example: YourAppStringifiedJsonPayload("foo") */
            overlayWebViewOptions: String?,
            /** [Boolean] True when opened from the main web view. */
            openedFromMainVas: Boolean,
        ): VasWebViewFragment = VasWebViewFragmentImpl.createInstance(overlayWebViewOptions, openedFromMainVas)
    }
}
