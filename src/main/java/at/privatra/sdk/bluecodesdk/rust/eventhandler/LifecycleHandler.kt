package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateLaunchBlock
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.AppLifecycleObserver
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tracks whether the PIN view has mounted and tells the bridge when the app goes to the
 * background or returns to the foreground.
 */
class LifecycleHandler(
    internal val appLifecycleObserver: AppLifecycleObserver,
    internal val viewStateRepository: ViewStateRepository,
    internal val wrapper: BCWrapper,
    internal val settingsRepository: SettingsRepository,
    internal val mainCoroutineScope: CoroutineScope,
    internal val userRepository: UserRepository,
    internal val bridgeEventHandler: BridgeEventHandler
) : EventHandler {

    init {
        // Each change of the app's foreground state is passed on to the bridge once.
        mainCoroutineScope.launch {
            UiStateLaunchBlock(this@LifecycleHandler, 7).run()
        }
    }

    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge, event: BridgeEvent): Boolean {
        return when (event) {
            is BridgeEvent.PinViewDidMount -> {
                // This handler only ever sets the flag to true. Both lifecycle collectors depend
                // on it.
                viewStateRepository.pinViewDidMount = true
                // True claims the event. Any other event gets false.
                true
            }

            else -> false
        }
    }
}
