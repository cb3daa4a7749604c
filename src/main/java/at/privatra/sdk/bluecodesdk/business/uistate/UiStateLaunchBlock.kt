/*
 * Runs one suspending job picked by kind against an owner, and returns its result. Most kinds
 * collect a flow from the owner into a collector that acts on each value, so run returns Unit only
 * when that flow completes. Kinds 3 and 6 instead call a single suspend function and return its
 * result. Kind 9 invokes the owner itself, and any other kind awaits it as a Deferred. The owner
 * must have the type its kind expects, or the cast throws ClassCastException.
 */
package at.privatra.sdk.bluecodesdk.business.uistate

import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.features.privatra.BCUiPrivatraViewModel
import at.privatra.sdk.bluecodesdk.features.privatra.PermissionRequestCollector
import at.privatra.sdk.bluecodesdk.features.webview.onboarding.OnboardingWebViewFragmentImpl
import at.privatra.sdk.bluecodesdk.features.webview.rust.RustWebViewFragmentImpl
import at.privatra.sdk.bluecodesdk.rust.eventhandler.BluebuyEventCollector
import at.privatra.sdk.bluecodesdk.rust.eventhandler.BluebuyHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.EstablishedWebViewEventSubscriptionsHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.LifecycleHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.NetworkConnectivityEventCollector
import at.privatra.sdk.bluecodesdk.rust.eventhandler.NetworkHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.SdkLockStateCollector
import at.privatra.sdk.bluecodesdk.rust.extenstions.encodeImageAtUrlToBase64
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.filter

/**
 * Suspend blocks run for several owners, selected by kind.
 */
class UiStateLaunchBlock(
    private val owner: Any,
    private val kind: Int,
) {
    @Suppress("ComplexMethod")
    suspend fun run(): Any? {
        return when (kind) {
            // The collector is passed without being constructed, so one instance serves every
            // repository.
            0 -> (owner as UiStateRepositoryImpl).isVasFullscreen.collect(FullscreenStateCollector)
            1 -> {
                val vsr = owner as ViewStateRepository
                // The filter drops false values, so UiStateCollector kind 1 sets pinViewDidMount
                // only on ready signals; a later false is ignored rather than treated as an
                // unmount.
                vsr.mainWebViewIsReady.filter { isReady -> isReady }
                    .collect(UiStateCollector(vsr, 1))
            }
            2 -> {
                val v = owner as BCUiPrivatraViewModel
                v.uiStateRepository.uiAction.collect(PermissionRequestCollector(v))
            }
            3 -> {
                val f = owner as OnboardingWebViewFragmentImpl
                f.navigationService.subscribeNavigation(f.viewModel.navRequest)
            }
            4 -> {
                val f = owner as RustWebViewFragmentImpl
                // Each web view event string goes to UiStateCollector kind 3, which passes it to
                // the fragment's web view.
                f.viewModel.onWebViewEvent.collect(UiStateCollector(f, 3))
            }
            5 -> {
                val h = owner as BluebuyHandler
                h.blueBuyRepository.event.collect(BluebuyEventCollector(h))
            }
            6 -> {
                val h = owner as EstablishedWebViewEventSubscriptionsHandler
                val loadingViewProvider = h.providerRepository.loadingViewProvider
                // If loadingViewProvider is null, a null URL is passed on, and the encoded result
                // becomes run's return value.
                h.context.encodeImageAtUrlToBase64(loadingViewProvider?.loadingImageUrl)
            }
            7 -> {
                val h = owner as LifecycleHandler
                h.appLifecycleObserver.isForeground
                    .collect(SdkLockStateCollector(h))
            }
            8 -> {
                val h = owner as NetworkHandler
                h.networkObserver.isNetworkConnected
                    .collect(NetworkConnectivityEventCollector(h))
            }
            // With kind 9 the owner is called as a suspend lambda. Any other unlisted kind falls
            // through to awaiting the owner as a Deferred.
            9 -> (owner as suspend () -> Any?)()
            else -> (owner as Deferred<*>).await()
        }
    }
}
