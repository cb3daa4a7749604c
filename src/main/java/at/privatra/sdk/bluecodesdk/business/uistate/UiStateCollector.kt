/*
 * Routes each emitted value to an owner object, with the behaviour picked by the kind given at
 * construction. Both owner and value are cast to the types that kind expects, so a mismatched
 * pairing fails with ClassCastException only when a value arrives. Kinds 0 and 1 ignore the value
 * and only change state on the owner. Kinds 2 to 7 hand the value to a view, web view,
 * continuation or service. A kind outside 0 to 7 does nothing.
 */
package at.privatra.sdk.bluecodesdk.business.uistate

import android.location.Location
import android.view.View
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.features.webview.rust.RustWebViewFragmentImpl
import at.privatra.sdk.bluecodesdk.presentation.extensions.hide
import at.privatra.sdk.bluecodesdk.presentation.extensions.show
import at.privatra.sdk.bluecodesdk.presentation.viewservices.message.MessageRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.message.MessageServiceImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationServiceImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionServiceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * The caller must pair owner and kind correctly; UiStateLaunchBlock builds this with a
 * ViewStateRepository for kind 1 and a RustWebViewFragmentImpl for kind 3.
 */
class UiStateCollector(
    private val owner: Any,
    private val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("ComplexMethod")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val repo = owner as UiStateRepositoryImpl
                repo.run {
                    // Every emission resets all heights to 0 and all visibility, mount and
                    // fullscreen flags to false, whatever value was emitted.
                    headerViewHeight.value = 0
                    cardViewHeight.value = 0
                    vasIsVisible.value = false
                    vasMounted.value = false
                    isVasFullscreenEnabled.value = false
                    isVasFullscreen.value = false
                    vasDragHandlerHeight.value = 0
                    headerViewIsVisible.value = false
                    footerViewIsVisible.value = false
                }
            }
            // This only ever sets the flag to true; nothing here sets it back to false.
            1 -> {
                (owner as ViewStateRepository).pinViewDidMount = true
            }
            2 -> {
                val visible = value as Boolean
                val view = owner as View
                if (visible) view.show() else view.hide()
            }
            // The fragment's binding must be non-null when a script arrives, otherwise the !!
            // throws.
            3 -> {
                val scriptToEvaluate = value as String
                (owner as RustWebViewFragmentImpl).binding!!.webView
                    .notifyWebView(scriptToEvaluate)
            }
            // A continuation may be resumed only once, so this owner should receive a single
            // Location; a second one makes resume throw IllegalStateException.
            4 -> {
                val location = value as Location
                (owner as Continuation<Location>).resume(location)
            }
            5 -> {
                val messageRequest = value as MessageRequest
                Timber.d("Message request $messageRequest was received")
                (owner as MessageServiceImpl).executeMessageRequest(messageRequest)
            }
            6 -> {
                val navigationRequest = value as NavigationRequest
                (owner as NavigationServiceImpl).navigateTo(navigationRequest)
            }
            7 -> {
                val permissionRequest = value as PermissionRequest
                Timber.d("Permission request $permissionRequest was received")
                (owner as PermissionServiceImpl).executePermissionRequest(permissionRequest)
            }
        }
    }
}
