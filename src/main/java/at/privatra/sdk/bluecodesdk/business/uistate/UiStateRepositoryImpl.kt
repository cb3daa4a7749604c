package at.privatra.sdk.bluecodesdk.business.uistate

import at.privatra.sdk.bluecodesdk.business.bluebuy.BluebuyCoroutineBlock
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.AppLifecycleObserver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class UiStateRepositoryImpl(
    appLifecycleObserver: AppLifecycleObserver,
    coroutineScope: CoroutineScope,
    mainCoroutineScope: CoroutineScope
) : UiStateRepository {
    /**
     * The no-argument MutableSharedFlow has no replay and no buffer, so a value emitted while
     * nothing collects is lost, and emit waits until every active collector has taken it.
     */
    override var uiAction: MutableSharedFlow<UiAction?> = MutableSharedFlow()
    override val headerViewHeight: MutableStateFlow<Int> = MutableStateFlow(0)
    override val cardViewHeight: MutableStateFlow<Int> = MutableStateFlow(0)
    override val vasIsVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override var vasMounted: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val canPayVas: MutableSharedFlow<Boolean> = MutableSharedFlow()

    override val vasSDKLockedTrigger: MutableSharedFlow<Unit> = MutableSharedFlow()

    override val vasDeepLinkTrigger: MutableSharedFlow<String> = MutableSharedFlow()

    override var isVasFullscreenEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override var isVasFullscreen: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override var setVasFullscreen: MutableSharedFlow<Boolean> = MutableSharedFlow()
    override var vasDragHandlerHeight: MutableStateFlow<Int> = MutableStateFlow(0)

    override val headerViewIsVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val footerViewIsVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Runs after the property initializers above, so both blocks receive this object with every
     * flow already created; the coroutines live as long as the scopes passed in.
     */
    init {
        coroutineScope.launch {
            BluebuyCoroutineBlock(
                2,
                appLifecycleObserver,
                this@UiStateRepositoryImpl
            ).invoke(this)
        }

        mainCoroutineScope.launch {
            UiStateLaunchBlock(this@UiStateRepositoryImpl, 0).run()
        }
    }

}
