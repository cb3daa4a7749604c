/*
 * Resets the user repository and then republishes SDK state to the main bridge in this order: the
 * unlocked flag, the host config as JSON, and a close-bottom-sheet event. The outcome goes to one
 * of two native callbacks, chosen by whether the reset was requested for a security reason.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

class ResetPrivatraCoroutine(
    private val wrapper: BCWrapper,
    private val securityReason: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // A failure in any step is logged and reported to the bridge with data = false. The success
        // report is reached only if every earlier step completed.
        runCatching {
            wrapper.userRepository.reset()

            // isUnlocked is read after the reset, so the bridge gets the wrapper's post-reset
            // value.
            NativeJsBridge.setSdkUnlocked(wrapper.bridgeEventHandler.mainBridge.bridge, wrapper.isUnlocked)

            NativeJsBridge.setSdkHostConfig(
                wrapper.bridgeEventHandler.mainBridge.bridge,
                wrapper.sdkHostConfig.toJson()
            )

            wrapper.bridgeEventHandler.handleEvent(
                wrapper.bridgeEventHandler.mainBridge,
                BridgeEvent.CloseBottomSheet
            )

            reportReset(true)
        }.onFailure { t ->
            if (t is CancellationException) throw t
            Timber.e(t, "Error Resetting")
            // Reporting can itself throw; a second failure is only logged, not propagated.
            runCatching {
                reportReset(false)
            }.onFailure { e ->
                Timber.e(e, "Error reporting reset result")
            }
        }
    }

    /**
     * For example, a failed reset with securityReason false calls resetPrivatraSuccessful with
     * data = false.
     */
    private fun reportReset(data: Boolean) {
        if (securityReason) {
            NativeJsBridge.resetPrivatraForSecurityReasonSuccessful(
                wrapper.bridgeEventHandler.mainBridge.bridge,
                data = data
            )
        } else {
            NativeJsBridge.resetPrivatraSuccessful(
                wrapper.bridgeEventHandler.mainBridge.bridge,
                data = data
            )
        }
    }
}
