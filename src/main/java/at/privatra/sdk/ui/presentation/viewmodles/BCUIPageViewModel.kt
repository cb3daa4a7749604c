/*
 * Turns each navigation intent into a request model and raises it on one shared BCUIViewRequest,
 * so these methods never navigate themselves. Whatever observes navigationRequest receives the
 * models in the order the methods were called and performs the navigation. Optional handlers are
 * carried inside the request unchanged.
 */
package at.privatra.sdk.ui.presentation.viewmodles

import android.content.Context

import at.privatra.sdk.token.BCCardMenu
import at.privatra.sdk.ui.presentation.viewservices.navigation.BCUIINavigationHandler
import at.privatra.sdk.ui.presentation.viewservices.navigation.BCUIIViewRequest
import at.privatra.sdk.ui.presentation.viewservices.navigation.BCUINavigationRequestModel
import at.privatra.sdk.ui.presentation.viewservices.navigation.BCUIViewRequest
import at.privatra.sdk.ui.presentation.viewservices.navigation.BackNavigationRequest
import at.privatra.sdk.ui.presentation.viewservices.navigation.CloseNavigationRequest
import at.privatra.sdk.ui.presentation.viewservices.navigation.ShareStringRequest
import at.privatra.sdk.ui.presentation.viewservices.navigation.ToCardMenu
import at.privatra.sdk.ui.presentation.viewservices.navigation.ToCardView
import at.privatra.sdk.ui.presentation.viewservices.navigation.ToMain
import at.privatra.sdk.ui.presentation.viewservices.navigation.ToSettings
import at.privatra.sdk.ui.presentation.viewservices.navigation.ToWebView

abstract class BCUIPageViewModel : BCUIBaseViewModel() {

    /**
     * The getter reads viewRequest on each call, so it can be declared above that field. It
     * returns the same instance, typed as the BCUIIViewRequest interface.
     */
    val navigationRequest: BCUIIViewRequest<BCUINavigationRequestModel>
        get() = viewRequest

    /**
     * The single channel behind every navigate method; each call raises exactly one request model.
     */
    private val viewRequest =
        BCUIViewRequest<BCUINavigationRequestModel>()

    /**
     * Navigate back
     */
    fun navigateBack(handler: BCUIINavigationHandler? = null) {
        viewRequest.raise(BackNavigationRequest(handler))
    }

    /**
     * Navigate close
     */
    fun navigateWithClose(handler: BCUIINavigationHandler? = null) {
        viewRequest.raise(CloseNavigationRequest(handler))
    }

    /**
     * Navigate to settings
     */
    fun navigateToSettings(cardMenu: BCCardMenu, action: String?, handler: BCUIINavigationHandler? = null, spiderWeb: Boolean = false) {
        viewRequest.raise(ToSettings(cardMenu, action, handler, spiderWeb))
    }


    /**
     * Navigate to card menu
     */
    fun navigateToCardMenu(cardMenu: BCCardMenu, action: String?) {
        // Unlike settings navigation, the card-menu request always carries a null handler, and
        // callers cannot supply one.
        viewRequest.raise(ToCardMenu(cardMenu, action, null))
    }

    /**
     * Navigate to card view
     */
    fun navigateToCardView() {
        // ToCardView is raised as is, without arguments.
        viewRequest.raise(ToCardView)
    }

    /**
     * Navigate to PIN verification
     */
    fun navigateToPinView() {
        // PIN verification is requested through ToMain rather than a dedicated request.
        viewRequest.raise(ToMain)
    }

    /**
     * Navigate to web view
     */
    fun navigateToWebView(url: String, external: Boolean = false, handler: BCUIINavigationHandler? = null, pinVerification: Boolean = false) {
        viewRequest.raise(ToWebView(url, external, handler, pinVerification))
    }

    fun shareString(context: Context, text: String) {
        // The Context travels inside the request, so the receiver uses it for sharing.
        viewRequest.raise(ShareStringRequest(context, text))
    }
}
