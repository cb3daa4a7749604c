/*
 * Builds one navigation request from parameter and emits it on the view model's navRequest; being
 * suspend, it must run inside a coroutine.
 */
package at.privatra.sdk.bluecodesdk.features.webview.onboarding

import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.ExternalBrowserRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.MailtoRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.PhoneRequest

suspend fun navRequestCoroutine(viewModel: OnboardingWebViewViewModel, parameter: String, kind: Int) {
    when (kind) {
        0 -> viewModel.navRequest.emit(ExternalBrowserRequest(parameter))
        // Any kind other than 0 or 1, negatives included, falls through to a phone request.
        1 -> viewModel.navRequest.emit(MailtoRequest(parameter))
        else -> viewModel.navRequest.emit(PhoneRequest(parameter))
    }
}
