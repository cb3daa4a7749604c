/*
 * Copies the repository's VAS fullscreen flag into the view model's sendIsFullscreen stream,
 * either continuously through invoke or once through emitCurrentState.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

class VasFullscreenSync(private val viewModel: VasWebViewViewModel) {

    /**
     * Returns only when the source flow completes or the calling coroutine is cancelled, and it
     * re-emits each value in order.
     */
    suspend operator fun invoke() {
        viewModel.uiStateRepository.isVasFullscreen
            .collect { isVasFullscreen ->
                viewModel.sendIsFullscreen.emit(isVasFullscreen)
            }
    }

    // Sends the current fullscreen state once, without waiting for changes
    suspend fun emitCurrentState() {
        viewModel.sendIsFullscreen.emit(viewModel.uiStateRepository.isVasFullscreen.value)
    }
}
