/*
 * Chooses one fragment stream by caseIndex and suspends while delivering it; index 0 hands
 * navigation requests to the navigation service, and other indices collect a view-model or
 * repository stream into a numbered VasEventCollector.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

/**
 * Collects one of the fragment's flows, chosen by [caseIndex].
 */
class FragmentFlowObserver(
    private val fragment: VasWebViewFragmentImpl,
    private val caseIndex: Int,
) {
    suspend fun run() {
        // Any index outside 0 to 9, negatives included, reaches the else branch and collects
        // currentCardId with collector 9.
        when (caseIndex) {
            0 -> { fragment.navigationService.subscribeNavigation(fragment.viewModel.navRequest) }
            // Collector numbers run one below caseIndex: caseIndex 1 uses collector 0, and
            // caseIndex 9 uses collector 8.
            1 -> { fragment.viewModel.isNavigationBarVisible.collect(VasEventCollector(fragment, 0)) }
            2 -> { fragment.viewModel.webViewOfflineError.collect(VasEventCollector(fragment, 1)) }
            3 -> { fragment.viewModel.sendTrackingEvent.collect(VasEventCollector(fragment, 2)) }
            4 -> { fragment.viewModel.sendIsFullscreen.collect(VasEventCollector(fragment, 3)) }
            5 -> { fragment.viewModel.sendVasAssertionResult.collect(VasEventCollector(fragment, 4)) }
            6 -> { fragment.viewModel.location.collect(VasEventCollector(fragment, 5)) }
            7 -> { fragment.uiStateRepository.canPayVas.collect(VasEventCollector(fragment, 6)) }
            8 -> { fragment.uiStateRepository.vasSDKLockedTrigger.collect(VasEventCollector(fragment, 7)) }
            9 -> { fragment.uiStateRepository.vasDeepLinkTrigger.collect(VasEventCollector(fragment, 8)) }
            else -> { fragment.webRepository.currentCardId.collect(VasEventCollector(fragment, 9)) }
        }
    }
}
