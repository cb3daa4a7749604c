package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.settings.AuthenticationPolicy
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.AppLifecycleObserver
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.UserPayloadDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Tracks whether the PIN view has mounted and asks the bridge to refresh the idle timeout when the
 * app goes to the background or returns to the foreground.
 */
class LifecycleHandler(
    internal val appLifecycleObserver: AppLifecycleObserver,
    internal val viewStateRepository: ViewStateRepository,
    private val wrapper: BCWrapper,
    internal val settingsRepository: SettingsRepository,
    internal val mainCoroutineScope: CoroutineScope,
    internal val userRepository: UserRepository,
    internal val bridgeEventHandler: BridgeEventHandler
) : EventHandler {

    init {
        mainCoroutineScope.launch {
            // Each flow needs its own child coroutine. Collecting one suspends until that flow
            // ends, which would hold back the other collector.
            launch {
                // Only true emissions act. A false value on either flow is dropped.
                appLifecycleObserver.appMoveToBackground.filter { it }.collectLatest {
                    if (viewStateRepository.pinViewDidMount && !viewStateRepository.isCurrentStateLogin) {
                        // The background refresh uses false and the foreground refresh uses true.
                        val userPayload = UserPayloadDto(false)
                        bridgeEventHandler.handle(null, BridgeEvent.RefreshIdleTimeout(userPayload))
                    }
                }
            }

            launch {
                appLifecycleObserver.appMoveToForeground.filter { it }.collectLatest {
                    // Unlike the background path, the foreground refresh is skipped under
                    // AlwaysAskPin.
                    if (viewStateRepository.pinViewDidMount && !viewStateRepository.isCurrentStateLogin && settingsRepository.application.authenticationPolicy != AuthenticationPolicy.AlwaysAskPin) {
                        val payload = UserPayloadDto(true)
                        bridgeEventHandler.handle(null, BridgeEvent.RefreshIdleTimeout(payload))
                    }
                }
            }
        }
    }

    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge?, event: BridgeEvent): Boolean {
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
