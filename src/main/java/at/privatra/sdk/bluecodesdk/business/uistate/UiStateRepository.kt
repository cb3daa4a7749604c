/*
 * Contract for shared UI state. MutableStateFlow members always hold a current value such as a
 * height, visibility or fullscreen flag. MutableSharedFlow members carry events with no stored
 * value. Members declared var allow the flow object itself to be replaced.
 */
package at.privatra.sdk.bluecodesdk.business.uistate

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

interface UiStateRepository {
    var uiAction: MutableSharedFlow<UiAction?>

    val headerViewHeight: MutableStateFlow<Int>
    val cardViewHeight: MutableStateFlow<Int>
    val vasIsVisible: MutableStateFlow<Boolean>
    var vasMounted: MutableStateFlow<Boolean>

    val canPayVas: MutableSharedFlow<Boolean>

    val vasSDKLockedTrigger: MutableSharedFlow<Unit>

    val vasDeepLinkTrigger: MutableSharedFlow<String>

    var isVasFullscreenEnabled: MutableStateFlow<Boolean>
    var isVasFullscreen: MutableStateFlow<Boolean>
    var setVasFullscreen: MutableSharedFlow<Boolean>

    var vasDragHandlerHeight: MutableStateFlow<Int>

    val headerViewIsVisible: MutableStateFlow<Boolean>

    val footerViewIsVisible: MutableStateFlow<Boolean>
}
