/*
 * View model behind the onboarding web view: it exposes the user agent and a callback object the
 * view's client and bridge invoke. Callbacks store the resume-onboarding flag in settings, turn
 * external, phone and mail links into navigation requests on a shared flow that the fragment
 * collects, pass location permission requests to the provider, and close the sheet.
 */
package at.privatra.sdk.bluecodesdk.features.webview.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privatra.sdk.bluecodesdk.business.models.BCUiError
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.ExternalBrowserRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.MailtoRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.PhoneRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class OnboardingWebViewViewModel(
    settingsRepository: SettingsRepository,
    uiStateRepository: UiStateRepository,
    private val providerRepository: ProviderRepository,
) : ViewModel() {

    val userAgent = settingsRepository.userAgent
    var isProgressBarEnabled = true

    /**
     * No replay buffer, so a request emitted while nothing collects is lost.
     */
    private val navRequestFlow = MutableSharedFlow<NavigationRequest>()
    val navRequest: MutableSharedFlow<NavigationRequest>
        get() = navRequestFlow

    init {
        // Throws IllegalStateException during construction when appScheme is null, so the view
        // model cannot be created without that config.
        check(settingsRepository.config.appScheme != null) {
            "Missing Privatra UI-Web SDK config parameter 'appScheme'. " +
                "Please set config in BCUiWebSDK.initialize()."
        }
    }

    val webViewCallback = object : OnboardingWebViewCallback {
        override fun onAllowResumeOnboarding(isResumeAllowed: Boolean) {
            settingsRepository.allowResumeOnboarding = isResumeAllowed
        }

        override fun loadExternalBrowser(url: String) {
            // Emitting in viewModelScope lets the callback return at once even though emit
            // suspends until collectors take the value.
            viewModelScope.launch {
                navRequestFlow.emit(ExternalBrowserRequest(url))
            }
        }

        override fun loadPhone(url: String) {
            viewModelScope.launch {
                navRequestFlow.emit(PhoneRequest(url))
            }
        }

        override fun loadMailto(url: String) {
            viewModelScope.launch {
                navRequestFlow.emit(MailtoRequest(url))
            }
        }

        override fun onError(errorType: BCUiError) {
        }

        override fun requestLocationPermission(success: () -> Unit, error: (error: BCUiError) -> Unit) {
            // When no location provider is set, neither success nor error is called.
            providerRepository.locationProvider?.requestLocationPermission(
                success = { success() },
                error = { error(it) }
            )
        }

        override fun onClose() {
            viewModelScope.launch {
                closeSheetCoroutine(uiStateRepository)
            }
        }
    }
}
