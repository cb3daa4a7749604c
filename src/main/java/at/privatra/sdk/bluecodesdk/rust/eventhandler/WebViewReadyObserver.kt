/*
 * Waits on the main web view ready flow, skipping false values, and hands each true value to a
 * collector picked by variant. A variant of 0 selects the primary collector, and any other value
 * selects the secondary one.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import kotlinx.coroutines.flow.filter

internal class WebViewReadyObserver(
    private val handler: LifecycleHandler,
    private val bridge: NativeJsBridge,
    private val variant: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The variant selects which collector receives the main web view ready signal
        when (variant) {
            // collect returns only when the flow completes, so invoke stays suspended until then.
            0 -> handler.viewStateRepository.mainWebViewIsReady.filter { it }
                .collect(PrimaryWebViewReadyCollector(handler, bridge))
            else -> handler.viewStateRepository.mainWebViewIsReady.filter { it }
                .collect(SecondaryWebViewReadyCollector(handler, bridge))
        }
    }
}
