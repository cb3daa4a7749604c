/*
 * Sends a fullscreen flag, fixed when the object is built, to the native bridge behind the view
 * model's main bridge handler, so every run sends the same value.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge

internal class SetVasFullscreenCoroutine(
    private val viewModel: VasWebViewViewModel,
    private val fullscreen: Boolean,
) {
    fun run(): Unit =
        NativeJsBridge.setVasFullscreen(
            viewModel.bridgeEventHandler.mainBridge.bridge,
            fullscreen,
        )
}
