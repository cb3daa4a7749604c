/*
 * Turns UiStateRepository and BottomSheetRepository state into flows for the main screen's layout.
 * Its public flows are cold combinations that are recomputed for each collector. The init block
 * starts collectors in viewModelScope that write back into the repository, for instance clearing
 * fullscreen when the VAS hides or a custom sheet opens.
 */
package at.privatra.sdk.bluecodesdk.features.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privatra.sdk.bluecodesdk.business.bottomsheet.BottomSheetRepository
import at.privatra.sdk.bluecodesdk.business.token.WebRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationRequest
import at.privatra.sdk.bluecodesdk.rust.extenstions.toDevicePx
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType
import at.privatra.sdk.bluecodesdk.rust.models.WebViewResourceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class MainViewModel(
    internal val uiStateRepository: UiStateRepository,
    internal val webRepository: WebRepository,
    internal val bottomSheetRepository: BottomSheetRepository
) : ViewModel() {
    val resource = WebViewResourceType.MAIN
    /**
     * These three shared flows have no replay, so a value emitted while nothing collects is
     * dropped.
     */
    val navRequest = MutableSharedFlow<NavigationRequest>()
    val vasUrl = MutableSharedFlow<String?>()
    val vasConnectionError = MutableSharedFlow<Unit>()
    /**
     * True only while the VAS is visible and the footer is not; for example, VAS visible true with
     * footer visible true gives false.
     */
    val vasVisible = uiStateRepository.vasIsVisible.combine(uiStateRepository.footerViewIsVisible) { vasIsVisible, cardGone -> vasIsVisible && !cardGone }
    /**
     * Both the header height and the card height go through toDevicePx before they are added.
     * A change in any of the three sources re-emits.
     */
    val vasTopMargin = combine(
        uiStateRepository.vasIsVisible,
        uiStateRepository.headerViewHeight,
        uiStateRepository.cardViewHeight
    ) { isVasVisible, headerHeight, cardHeight ->
             headerHeight.toDevicePx + cardHeight.toDevicePx
    }
    /**
     * With fullscreen enabled, a handler height of 0 gives true here and false in
     * vasDragHandlerHeight, and any other height swaps them; when fullscreen is disabled, both are
     * false.
     */
    val isVasFullscreenEnabled = uiStateRepository.isVasFullscreenEnabled.combine(uiStateRepository.vasDragHandlerHeight) { enabled, handlerHeight -> enabled && handlerHeight == 0 }
    /**
     * The wrapper reads isVasFullscreenEnabled through this view model at each emission, so a
     * request uses the enabled value current at that moment.
     */
    val setVasFullscreen: Flow<Boolean> = VasFullscreenMapFlow(uiStateRepository.setVasFullscreen, this)
    val vasDragHandlerHeight = uiStateRepository.isVasFullscreenEnabled.combine(uiStateRepository.vasDragHandlerHeight) { enabled, handlerHeight -> enabled && handlerHeight != 0 }
    val headerVisible = uiStateRepository.headerViewIsVisible
    val footerVisible = uiStateRepository.footerViewIsVisible
    val footerTopMargin = uiStateRepository.cardViewHeight.transform { emit(it.toDevicePx) }
    /**
     * Sets the value without suspending, so plain callers can use it too.
     */
    fun isVasFullscreen(isFullscreen: Boolean) {
        uiStateRepository.isVasFullscreen.value = isFullscreen
    }

    init {
        // A false sent to vasIsVisible here also reaches the InitVasNotFilter collector in
        // initVas, which then clears fullscreen.
        viewModelScope.launch {
            bottomSheetRepository.contentType
                .collect { contentType ->
                    when (contentType) {
                        BottomSheetContentType.SETTINGS,
                        BottomSheetContentType.BLUEBUY,
                        BottomSheetContentType.ONBOARDING -> uiStateRepository.vasIsVisible.emit(false)
                        BottomSheetContentType.CUSTOM,
                        BottomSheetContentType.CUSTOM_URL -> isVasFullscreen(false)
                        // Other sheets, such as the camera, change nothing here.
                        else -> Unit
                    }
                }
        }
        initVas()
    }

    /**
     * Each collect suspends for as long as its flow lasts, so every stream needs its own launch to
     * run at the same time.
     */
    private fun initVas() {
        viewModelScope.launch {
            InitVasNotFilter(uiStateRepository.vasIsVisible)
                .collect {
                    isVasFullscreen(false)
                }
        }
        viewModelScope.launch {
            InitVasFilter(uiStateRepository.vasIsVisible)
                .collect {
                    // Resetting the card height to 0 makes footerTopMargin and vasTopMargin emit
                    // again without the card's share.
                    uiStateRepository.cardViewHeight.emit(0)
                }
        }
        viewModelScope.launch {
            // Every mount of the VAS loads its url again, and every unmount unloads it.
            InitVasFilter(uiStateRepository.vasMounted).collect(VasUrlReloadCollector(this@MainViewModel, 1))
        }
        viewModelScope.launch {
            InitVasNotFilter(uiStateRepository.vasMounted).collect(VasUrlReloadCollector(this@MainViewModel, 0))
        }
    }
}
