/*
 * Drives the main JS bridge from a Boolean lock-state flow. Each emitted value goes to
 * onLockStateChanged, which does nothing while no main bridge exists. A true value pushes the host
 * config, navigates to the PIN view and signals foreground. A false value records the PIN view
 * flag, locks the wrapper and drops an unfinished biometrics activation. It also closes the bottom
 * sheet unless onboarding or mini-app resumption is allowed, then signals background and sends the
 * resulting unlocked state.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import kotlinx.coroutines.flow.FlowCollector

internal class SdkLockStateCollector(
    private val lifecycleHandler: LifecycleHandler,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onLockStateChanged(value)
    }

    suspend fun onLockStateChanged(isLocked: Boolean) {
        val lifecycle = lifecycleHandler
        DependencyProvider.bridgeEventHandler.mainBridgeOrNull?.let { nativeBridge ->

            if (isLocked) {
                // Send the sdkHostConfig object to JS
                NativeJsBridge.setSdkHostConfig(nativeBridge.bridge, lifecycle.wrapper.sdkHostConfig.toJson())

                // Show the PIN view
                NativeJsBridge.navigateToPinView(nativeBridge.bridge)

                NativeJsBridge.applicationDidEnterForeground(nativeBridge.bridge)
            } else if (!isLocked) {
                // Read before lock() below, so it uses the unlocked state from before locking; for
                // example, isUnlocked true gives pinViewDidMount false.
                lifecycle.viewStateRepository.pinViewDidMount = !lifecycle.wrapper.isUnlocked

                lifecycle.wrapper.lock()

                // An activation still marked ongoing is abandoned here, and biometrics are
                // switched off instead of being left half set up.
                if (lifecycle.userRepository.activateBiometricsOngoing) {
                    lifecycle.userRepository.activateBiometricsOngoing = false
                    lifecycle.userRepository.useBiometrics = false
                }
                // The bottom sheet closes only when both resume flags are false; if either flag
                // allows resuming, it stays open.
                if (!lifecycle.settingsRepository.allowResumeOnboarding &&
                    !lifecycle.settingsRepository.allowResumeMiniApp
                ) {
                    lifecycle.bridgeEventHandler.handleEvent(
                        nativeBridge,
                        BridgeEvent.CloseBottomSheet
                    )
                }

                NativeJsBridge.applicationWillEnterBackground(nativeBridge.bridge)
                // Read after lock() above, so it carries the wrapper's state after locking.
                NativeJsBridge.setSdkUnlocked(nativeBridge.bridge, lifecycle.wrapper.isUnlocked)
            }
        }
    }
}
