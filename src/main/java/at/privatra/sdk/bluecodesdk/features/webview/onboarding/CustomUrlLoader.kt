package at.privatra.sdk.bluecodesdk.features.webview.onboarding

import androidx.lifecycle.viewModelScope
import at.privatra.sdk.bluecodesdk.features.webview.rust.RustWebViewViewModel
import kotlinx.coroutines.launch

/**
 * The rust web view's onWebViewEvent callback: each payload that the native bridge sends for the
 * page is emitted on the view model's web view event flow, in the view model's scope.
 */
internal class CustomUrlLoader(private val viewModel: RustWebViewViewModel) : (String) -> Unit {
    override fun invoke(payload: String) {
        viewModel.viewModelScope.launch {
            viewModel._onWebViewEvent.emit(payload)
        }
    }
}
