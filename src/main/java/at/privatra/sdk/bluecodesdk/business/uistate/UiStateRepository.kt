package at.privatra.sdk.bluecodesdk.business.uistate

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A var flow can be swapped for a new instance; collectors already subscribed keep the old one.
 */
interface UiStateRepository {
    var uiAction: SharedFlow<UiAction?>

    val headerViewHeight: StateFlow<Int>
    val cardViewHeight: StateFlow<Int>
    val vasIsVisible: StateFlow<Boolean>
    var vasMounted: StateFlow<Boolean>

    val canPayVas: SharedFlow<Boolean>

    val vasSDKLockedTrigger: SharedFlow<Unit>

    val vasDeepLinkTrigger: SharedFlow<String>

    var isVasFullscreenEnabled: StateFlow<Boolean>
    var isVasFullscreen: StateFlow<Boolean>
    var setVasFullscreen: SharedFlow<Boolean>

    var vasDragHandlerHeight: StateFlow<Int>

    val headerViewIsVisible: StateFlow<Boolean>

    val footerViewIsVisible: StateFlow<Boolean>
}
