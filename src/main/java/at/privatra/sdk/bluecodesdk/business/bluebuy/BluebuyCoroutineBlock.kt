/*
 * Packs several coroutine bodies into one suspend function object, choosing the body by caseIndex
 * and casting the untyped receiver and argument to the types that body needs. Most branches either
 * push one value into a flow owned by the receiver, or collect one of the receiver's flows into a
 * collector built around the argument. The else branch holds a Boolean flow at true while a job
 * runs and resets it when the wait ends. Each branch returns Unit except where a call's own result
 * is passed back.
 */
package at.privatra.sdk.bluecodesdk.business.bluebuy

import android.location.Location
import android.view.View
import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateCollector
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.uistate.UpstreamFilterFlow
import at.privatra.sdk.bluecodesdk.features.privatra.BCUiPrivatraFragmentImpl
import at.privatra.sdk.bluecodesdk.features.privatra.BCUiPrivatraViewModel
import at.privatra.sdk.bluecodesdk.features.bottomsheet.BottomSheetEventCollector
import at.privatra.sdk.bluecodesdk.features.bottomsheet.BottomSheetFragmentImpl
import at.privatra.sdk.bluecodesdk.features.scan.BCUiScanViewModel
import at.privatra.sdk.bluecodesdk.features.scan.CancelPressedCollector
import at.privatra.sdk.bluecodesdk.features.webview.rust.RustWebViewViewModel
import at.privatra.sdk.bluecodesdk.features.webview.vas.VasWebViewFlowCollector
import at.privatra.sdk.bluecodesdk.features.webview.vas.VasWebViewFragment
import at.privatra.sdk.bluecodesdk.features.webview.vas.VasWebViewViewModel
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.AppLifecycleObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.location.LocationServiceImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.message.MessageService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.network.AppNetworkObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionService
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.eventhandler.EstablishedWebViewEventSubscriptionsHandler
import at.privatra.sdk.bluecodesdk.rust.extenstions.encodeVideoAtUrlToBase64
import at.privatra.sdk.bluetooth.BCVendingMachine
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * caseIndex picks the branch, receiver is the object the branch works on, and argument is the
 * value it uses; both are cast without checks, so a mismatched pair fails only when invoke runs.
 */
class BluebuyCoroutineBlock(
    private val caseIndex: Int,
    private val receiver: Any?,
    val argument: Any?
) : suspend (CoroutineScope) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val cs = receiver
        // Indexes 0 to 12 have their own branch; the secondary constructor's 13 and any other
        // index fall to else, which ignores receiver.
        return when (caseIndex) {
            0 -> {
                cs as BluebuyRepositoryImpl
                // Replaces the current value, so collectors of connectedVendingMachine see only
                // the latest machine.
                cs.connectedVendingMachine.value = argument as BCVendingMachine
                Unit
            }

            1 -> {
                cs as BCWrapper
                // The encoder's return value is passed back as the block's result, unlike the Unit
                // branches.
                cs.context.encodeVideoAtUrlToBase64(argument as String)
            }

            2 -> {
                cs as AppLifecycleObserver
                // The foreground flag passes through UpstreamFilterFlow before it reaches a
                // UiStateCollector built from the repository with tag 0.
                UpstreamFilterFlow(cs.isForeground)
                    .collect(UiStateCollector(argument as UiStateRepositoryImpl, 0))
                Unit
            }

            3 -> {
                cs as BCUiPrivatraFragmentImpl
                val view = argument as View
                // The view state flow never completes, so this does not return.
                cs.viewStateRepository.getViewState(view.id)
                    .collect(UiStateCollector(view, 2))
            }

            4 -> {
                cs as MessageService
                cs.subscribeMessageRequests(
                    (argument as BCUiPrivatraViewModel).locationResponse
                )
                Unit
            }

            5 -> {
                cs as PermissionService
                cs.subscribePermissionRequest(
                    (argument as BCUiPrivatraViewModel).locationRequest
                )
                Unit
            }

            6 -> {
                // A receiver that is not a Fragment throws here, while a Fragment that is not a
                // VasWebViewFragment, or a null isNavigationBarVisible, makes the branch a no-op.
                cs as Fragment
                (cs as? VasWebViewFragment)?.isNavigationBarVisible
                    ?.collect(BottomSheetEventCollector(argument as BottomSheetFragmentImpl, 2))
                Unit
            }

            7 -> {
                cs as BCUiScanViewModel
                // The cancel flow never completes, so this does not return.
                cs.cancelPressed
                    .collect(CancelPressedCollector(argument as UiStateRepository))
            }

            8 -> {
                cs as RustWebViewViewModel
                cs._onWebViewEvent
                    .emit(argument as String)
                Unit
            }

            9 -> {
                cs as AppNetworkObserver
                // Each network connectivity value is handed to a VasWebViewFlowCollector for the
                // view model with tag 0.
                cs.isNetworkConnected
                    .collect(VasWebViewFlowCollector(argument as VasWebViewViewModel, 0))
                Unit
            }

            10 -> {
                cs as LocationServiceImpl
                cs.lastLocation
                    .emit(argument as Location)
                Unit
            }

            11 -> {
                cs as LocationServiceImpl
                // Only the last location of the batch is emitted, so earlier fixes in the same
                // result are dropped.
                cs.lastLocation
                    .emit((argument as LocationResult).lastLocation)
                Unit
            }

            12 -> {
                cs as EstablishedWebViewEventSubscriptionsHandler
                cs.loadSdkLegalConfig(argument as NativeJsBridge)
                Unit
            }

            else -> {
                // A null flow is allowed; the branch then only waits on the job and sets no flag.
                val cs2 = argument as MutableStateFlow<Boolean>?
                // The flag stays set while the scope's job is running.
                try {
                    cs2?.value = true
                    // The !! throws a NullPointerException if the scope's context has no Job.
                    val current = scope.coroutineContext[Job]!!
                    current.join()
                } finally {
                    // Runs on normal return, cancellation or exception, so the flag cannot stay
                    // true after the wait ends.
                    cs2?.value = false
                }
                Unit
            }
        }
    }

    /**
     * Uses index 13 with a null receiver, which routes every call to the else branch.
     */
    constructor(flow: MutableStateFlow<Boolean>?) : this(13, null, flow)
}
