/*
 * Routes requests that come from the VAS web view. Link-type requests are wrapped and emitted on
 * the view model's navRequest stream. Assertion requests arrive as JSON, are parsed into a DTO and
 * passed to the wrapper, and the response is emitted on sendVasAssertionResult.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import at.privatra.sdk.bluecodesdk.features.webview.vas.dto.VasAssertionRequestDto
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.ExternalBrowserRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.MailtoRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.PhoneRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.ShareRequest
import at.privatra.sdk.bluecodesdk.rust.extenstions.fromJsonToClass

class VasRequestHandler(private val viewModel: VasWebViewViewModel) {

    /**
     * Each show method wraps the URL unchanged in its request type and emits it; none of them
     * opens the URL itself.
     */
    suspend fun showExternalBrowserRequest(url: String) {
        viewModel.navRequest.emit(ExternalBrowserRequest(url))
    }

    suspend fun showMailtoRequest(url: String) {
        viewModel.navRequest.emit(MailtoRequest(url))
    }

    suspend fun showShareRequest(url: String) {
        viewModel.navRequest.emit(ShareRequest(url))
    }

    suspend fun showPhoneRequest(url: String) {
        viewModel.navRequest.emit(PhoneRequest(url))
    }

    suspend fun vasAssertionRequest(requestJson: String) {
        // The response is nullable and is emitted as it is, so a null result still reaches the
        // collectors of sendVasAssertionResult.
        val vasResponseJson = vasAssertionRequest(viewModel, requestJson)
        viewModel.sendVasAssertionResult.emit(vasResponseJson)
    }

    private suspend fun vasAssertionRequest(
        viewModel: VasWebViewViewModel,
        requestJson: String
    ): String? {
        val assertionRequestDto = requestJson.fromJsonToClass(VasAssertionRequestDto::class.java)
        return viewModel.bcWrapper.requestVasAssertion(assertionRequestDto)
    }
}
