package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import timber.log.Timber

class ResetPrivatraCoroutine(
    private val wrapper: BCWrapper,
    private val securityReason: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // A failure in any step is only logged. The success report is reached only if every
        // earlier step completed, and no failure report is ever sent.
        runCatching {
            wrapper.userRepository.reset()

            // This runs after the repository reset, so the bridge receives the post-reset unlock
            // state and host config.
            NativeJsBridge.setSdkUnlocked(wrapper.bridgeEventHandler.mainBridge.bridge, wrapper.isUnlocked)

            NativeJsBridge.setSdkHostConfig(
                wrapper.bridgeEventHandler.mainBridge.bridge,
                wrapper.sdkHostConfig.toJson()
            )

            wrapper.bridgeEventHandler.handleEvent(
                wrapper.bridgeEventHandler.mainBridge,
                BridgeEvent.CloseBottomSheet
            )

            if (securityReason) {
                NativeJsBridge.resetPrivatraForSecurityReasonSuccessful(
                    wrapper.bridgeEventHandler.mainBridge.bridge,
                    data = true
                )
            } else {
                NativeJsBridge.resetPrivatraSuccessful(
                    wrapper.bridgeEventHandler.mainBridge.bridge,
                    data = true
                )
            }
        }.onFailure { t ->
            Timber.e(t, "Error Resetting")
        }
    }
}
